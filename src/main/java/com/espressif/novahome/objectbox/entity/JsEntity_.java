/*
 * Describes JsEntity to ObjectBox: entity name and id 1, plus the properties id, key and value
 * with property ids 1 to 3. The instance getters only return the static fields, so these values
 * must agree with the model in MyObjectBox. The cursor factory and the id getter are what
 * JsEntityCursor uses to create cursors and read ids.
 */
package com.espressif.novahome.objectbox.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class JsEntity_ implements EntityInfo<JsEntity> {

    public static final String __DB_NAME = "JsEntity";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "JsEntity";

    /**
     * __INSTANCE must stay above the Property fields, since each Property is built with it; static
     * fields initialize in textual order, so moving it below would pass null.
     */
    public static final JsEntity_ __INSTANCE = new JsEntity_();

    /**
     * The second and third arguments are the ordinal and the property id; true marks id as the id
     * property.
     */
    public static final io.objectbox.Property<JsEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is what JsEntityCursor passes for a non-null key, and it must match id 2 given
     * to key in MyObjectBox.
     */
    public static final io.objectbox.Property<JsEntity> key = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");

    public static final io.objectbox.Property<JsEntity> value = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "value");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<JsEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        key,
        value
    };

    public static final io.objectbox.Property<JsEntity> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public static final Class<JsEntity> __ENTITY_CLASS = JsEntity.class;

    public static final CursorFactory<JsEntity> __CURSOR_FACTORY = new JsEntityCursor.Factory();

    static final JsEntityIdGetter __ID_GETTER = new JsEntityIdGetter();

    @Override
    public String getEntityName() {
        return "JsEntity";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Class<JsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "JsEntity";
    }

    @Override
    public Property<JsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<JsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<JsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<JsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through the getter on the entity; JsEntityCursor.getId delegates here.
     */
    static final class JsEntityIdGetter implements IdGetter<JsEntity> {
        @Override
        public long getId(JsEntity object) {
            return object.getId();
        }
    }

}
