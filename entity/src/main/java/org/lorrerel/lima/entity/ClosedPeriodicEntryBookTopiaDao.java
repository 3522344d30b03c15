/*
 * DAO for ClosedPeriodicEntryBook, registered by the persistence context under the entity's
 * contract and implementation classes. It answers the usage, aggregate and composite queries with
 * new empty collections, so code walking references from a closed periodic entry book finds
 * nothing to follow. Delete goes through only for an entity that isPersisted reports as stored.
 */
package org.lorrerel.lima.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaException;

/**
 * DAO for ClosedPeriodicEntryBook. Nothing refers to a closed periodic entry book, and it neither
 * aggregates nor is composed of other entities.
 */
public class ClosedPeriodicEntryBookTopiaDao extends AbstractLimaCallaoTopiaDao<ClosedPeriodicEntryBook> {

    @Override
    public Class<ClosedPeriodicEntryBook> getEntityClass() {
        return ClosedPeriodicEntryBook.class;
    }

    @Override
    public LimaCallaoEntityEnum getTopiaEntityEnum() {
        return LimaCallaoEntityEnum.ClosedPeriodicEntryBook;
    }

    @Override
    public void delete(ClosedPeriodicEntryBook entity) {
        // The guard runs before super.delete, so an entity that was never stored raises
        // IllegalArgumentException and the parent delete is never reached.
        if (!entity.isPersisted()) {
            throw new IllegalArgumentException("entity " + entity + " is not persisted, you can't delete it");
        }
        super.delete(entity);
    }

    @Override
    public <U extends TopiaEntity> List<U> findUsages(Class<U> type, ClosedPeriodicEntryBook entity) {
        // A new mutable list is built on each call, so a caller that adds to one result does not
        // change any other.
        return new LinkedList<U>();
    }

    @Override
    public Map<Class<? extends TopiaEntity>, List<? extends TopiaEntity>> findAllUsages(ClosedPeriodicEntryBook entity) {
        return new HashMap<Class<? extends TopiaEntity>, List<? extends TopiaEntity>>();
    }

    @Override
    public List<TopiaEntity> getAggregate(ClosedPeriodicEntryBook entity) throws TopiaException {
        return new ArrayList<TopiaEntity>();
    }

    @Override
    public List<TopiaEntity> getComposite(ClosedPeriodicEntryBook entity) throws TopiaException {
        return new ArrayList<TopiaEntity>();
    }

}
