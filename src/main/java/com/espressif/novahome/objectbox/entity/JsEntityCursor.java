/*
 * Acts as the ObjectBox cursor for JsEntity: the Factory creates it for a transaction, getId reads
 * the id through the getter in JsEntity_, and put writes the key and value strings in one native
 * collect call, then stores the id it returns back on the entity.
 */
package com.espressif.novahome.objectbox.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Entity CURSOR, and internal helper class for generated code.
 */
public final class JsEntityCursor extends Cursor<JsEntity> {

  private final static JsEntity_.JsEntityIdGetter ID_GETTER=JsEntity_.__ID_GETTER;
				
	private final static int __ID_key=JsEntity_.key.id;
	private final static int __ID_value=JsEntity_.value.id;

  /**
   * Codegen-optimized implementation; don't do any work within the app here.
   */
  static final class Factory implements CursorFactory<JsEntity> {
    @Override
    public Cursor<JsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
      return new JsEntityCursor(tx,cursor,boxStoreForEntities);
    }
  }

  public JsEntityCursor(Transaction tx,long cursor,BoxStore boxStore) {
    super(tx,cursor,JsEntity_.__INSTANCE,boxStore);
  }

/**
 * @return The ID of the entity's id property.
 */
					@Override public long getId(JsEntity entity){
					
						return ID_GETTER.getId(entity);
					
				}
				
					@Override
					public long put(JsEntity entity) {
						String key=entity.getKey();
					// A null key is passed with property id 0 instead of the id of key, so that
					// string slot is bound to no property.
					int __id1=key!=null?__ID_key:0;
					String value=entity.getValue();
					// A null value is handled the same way as a null key, with property id 0 in
					// its slot.
					int __id2=value!=null?__ID_value:0;
					
						long __assignedId=collect313311(cursor,entity.getId(),3,
							__id1,key,__id2,value,0,null,0,null,0,0L,0,0L,0,0L,0,0,0,0,0,0,0,0.0F,0,0.0);
						
					// Writing the returned id back means a new entity, put with id 0, carries its
					// store-assigned id afterwards.
					entity.setId(__assignedId);
					
					return __assignedId;
					}
					
}
