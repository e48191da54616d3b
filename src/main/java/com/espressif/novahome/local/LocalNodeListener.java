/*
 * Receives the results of local device discovery: a found node, or an error.
 */
package com.espressif.novahome.local;

public interface LocalNodeListener {
    public void onNodeFound(LocalNode node);

    public void onError(Exception e);
}
