/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

import java.util.List;
import java.util.Map;

/**
 * Stores and finds the entities of one type.
 */
public interface TopiaDao<E extends TopiaEntity> {

    /**
     * Removes a stored entity.
     */
    void delete(E entity);

    /**
     * @return the entities of type that refer to entity
     */
    <U extends TopiaEntity> List<U> findUsages(Class<U> type, E entity);

    /**
     * @return the entities that refer to entity, by type; a type without any is left out
     */
    Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(E entity);

    /**
     * @return the entities that entity aggregates, depth first
     */
    List<TopiaEntity> getAggregate(E entity) throws TopiaException;

    /**
     * @return the entities that entity is composed of, depth first
     */
    List<TopiaEntity> getComposite(E entity) throws TopiaException;

}
