/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

/**
 * Hands out the DAO of an entity type.
 */
public interface TopiaDaoSupplier {

    /**
     * @param type the contract or implementation class of the entity
     */
    <E extends TopiaEntity> TopiaDao<E> getDao(Class<? extends E> type);

    /**
     * @param type    the contract or implementation class of the entity
     * @param daoType the class of its DAO
     */
    <E extends TopiaEntity, D extends TopiaDao<E>> D getDao(Class<E> type, Class<D> daoType);

}
