/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

import java.util.List;

/**
 * A query that returns any number of entities.
 */
public interface TopiaQueryBuilderAddCriteriaOrRunQueryStep<E extends TopiaEntity> {

    /**
     * @return every entity that matches, in the order they were stored
     */
    List<E> findAll();

    /**
     * @return the first entity that matches, or null
     */
    E findAnyOrNull();

}
