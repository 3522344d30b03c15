/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

/**
 * Sees the properties of an entity, between start and end.
 */
public interface TopiaEntityVisitor {

    void start(TopiaEntity entity);

    /**
     * A single valued property.
     */
    void visit(TopiaEntity entity, String propertyName, Class<?> type, Object value);

    /**
     * A collection property, whose elements are of type.
     */
    void visit(TopiaEntity entity, String propertyName, Class<?> collectionType, Class<?> type, Object value);

    void end(TopiaEntity entity);

}
