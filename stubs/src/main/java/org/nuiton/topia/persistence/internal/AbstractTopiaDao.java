/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence.internal;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import org.nuiton.topia.persistence.TopiaDao;
import org.nuiton.topia.persistence.TopiaDaoSupplier;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityEnum;
import org.nuiton.topia.persistence.TopiaException;
import org.nuiton.topia.persistence.TopiaQueryBuilderAddCriteriaOrRunQueryStep;
import org.nuiton.topia.persistence.TopiaQueryBuilderRunQueryWithUniqueResultStep;

/**
 * Keeps the entities of one type in memory, in the order they were created, and matches queries
 * through the entities' getters.
 */
public abstract class AbstractTopiaDao<E extends TopiaEntity> implements TopiaDao<E> {

    /** Gives the DAOs of the other entity types. */
    protected TopiaDaoSupplier topiaDaoSupplier;

    /**
     * This stub keeps entities only in this in-memory list, so they last no longer than the DAO
     * object. The ToPIA library stores them in a database through Hibernate.
     */
    protected final List<E> entities = new ArrayList<E>();

    public abstract Class<E> getEntityClass();

    public abstract TopiaEntityEnum getTopiaEntityEnum();

    public void setTopiaDaoSupplier(TopiaDaoSupplier topiaDaoSupplier) {
        this.topiaDaoSupplier = topiaDaoSupplier;
    }

    /**
     * Makes a new instance of the implementation class, sets each property through its setter,
     * gives it a topia id and stores it.
     *
     * @param properties property names, each followed by its value
     */
    public E create(Object... properties) {
        E entity;
        try {
            entity = getEntityClass().cast(getTopiaEntityEnum().getImplementation().getConstructor().newInstance());
            for (int i = 0; i < properties.length; i += 2) {
                getProperty(entity, (String) properties[i]).getWriteMethod().invoke(entity, properties[i + 1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new TopiaException("can't create " + getEntityClass().getName() + ": " + e);
        }
        ((AbstractTopiaEntity) entity).topiaId = getEntityClass().getName() + "#" + UUID.randomUUID();
        entities.add(entity);
        return entity;
    }

    @Override
    public void delete(E entity) {
        if (!entities.remove(entity)) {
            throw new TopiaException("entity " + entity + " is not stored here");
        }
        ((AbstractTopiaEntity) entity).topiaId = null;
    }

    public List<E> findAll() {
        return new ArrayList<E>(entities);
    }

    /**
     * @param properties property names, each followed by the value it must equal
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forProperties(Object... properties) {
        // Criteria here are checked in memory by calling each entity's getter. The library turns
        // them into a database query instead.
        return new Query(entity -> {
            for (int i = 0; i < properties.length; i += 2) {
                if (!Objects.equals(read(entity, (String) properties[i]), properties[i + 1])) {
                    return false;
                }
            }
            return true;
        });
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forEquals(String propertyName, Object value) {
        return forProperties(propertyName, value);
    }

    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forIn(String propertyName, Collection<?> values) {
        return new Query(entity -> values.contains(read(entity, propertyName)));
    }

    /**
     * Matches the entities whose collection property holds value.
     */
    public TopiaQueryBuilderAddCriteriaOrRunQueryStep<E> forContains(String propertyName, Object value) {
        return new Query(entity -> {
            Collection<?> collection = (Collection<?>) read(entity, propertyName);
            return collection != null && collection.contains(value);
        });
    }

    protected Object read(E entity, String propertyName) {
        try {
            return getProperty(entity, propertyName).getReadMethod().invoke(entity);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new TopiaException("can't read " + propertyName + ": " + e);
        }
    }

    protected PropertyDescriptor getProperty(E entity, String propertyName) {
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getClass()).getPropertyDescriptors()) {
                if (property.getName().equals(propertyName)) {
                    return property;
                }
            }
        } catch (IntrospectionException e) {
            throw new TopiaException(e.toString());
        }
        throw new TopiaException("no property " + propertyName + " in " + entity.getClass().getName());
    }

    /**
     * The stored entities that match a condition.
     */
    protected class Query implements TopiaQueryBuilderAddCriteriaOrRunQueryStep<E>,
            TopiaQueryBuilderRunQueryWithUniqueResultStep<E> {

        protected final Predicate<E> condition;

        protected Query(Predicate<E> condition) {
            this.condition = condition;
        }

        @Override
        public List<E> findAll() {
            List<E> result = new ArrayList<E>();
            for (E entity : entities) {
                if (condition.test(entity)) {
                    result.add(entity);
                }
            }
            return result;
        }

        @Override
        public E findAnyOrNull() {
            List<E> result = findAll();
            return result.isEmpty() ? null : result.get(0);
        }

        @Override
        public E findUnique() throws TopiaException {
            List<E> result = findAll();
            if (result.size() != 1) {
                throw new TopiaException(result.size() + " entities match, one was expected");
            }
            return result.get(0);
        }

        @Override
        public boolean exists() {
            return !findAll().isEmpty();
        }

    }

}
