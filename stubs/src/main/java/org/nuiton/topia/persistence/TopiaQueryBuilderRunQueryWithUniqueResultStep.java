/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

/**
 * A query that expects one entity.
 */
public interface TopiaQueryBuilderRunQueryWithUniqueResultStep<E extends TopiaEntity> {

    /**
     * @return the one entity that matches
     * @throws TopiaException when none or more than one matches
     */
    E findUnique() throws TopiaException;

    boolean exists();

}
