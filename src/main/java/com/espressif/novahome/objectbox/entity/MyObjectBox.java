/*
 * Builds an ObjectBox store builder: getModel serializes a model holding the single entity
 * JsEntity and its three properties, and builder registers JsEntity_ against that model. The ids
 * and uids set here must match the property ids used by JsEntity_ and JsEntityCursor.
 */
package com.espressif.novahome.objectbox.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(JsEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity id and uid passed here repeat the ones set on JsEntity in
        // buildEntityJsEntity.
        modelBuilder.lastEntityId(1, 7785407962181150037L);
        modelBuilder.lastIndexId(1, 5006471587603354751L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityJsEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityJsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("JsEntity");
        entityBuilder.id(1, 7785407962181150037L).lastPropertyId(3, 2977327821532780174L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6/*PropertyType.Long*/)
                .id(1, 2988640424817622444L).flags(1);
        // key gets index id 1, the same id and uid passed to lastIndexId in getModel.
        entityBuilder.property("key", 9/*PropertyType.String*/)
                .id(2, 1373287163285370085L).flags(2080).indexId(1, 5006471587603354751L);
        // value has id 3, which matches lastPropertyId set on the entity above.
        entityBuilder.property("value", 9/*PropertyType.String*/)
                .id(3, 2977327821532780174L);

        entityBuilder.entityDone();
    }
}
