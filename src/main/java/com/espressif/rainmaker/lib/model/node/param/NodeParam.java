package com.espressif.rainmaker.lib.model.node.param;

import java.util.Map;

/**
 * One named param of a node with its values, e.g. "Light" with {"Power": true}.
 */
public interface NodeParam {
    String getName();

    Map<String, Object> getParamsMap();
}
