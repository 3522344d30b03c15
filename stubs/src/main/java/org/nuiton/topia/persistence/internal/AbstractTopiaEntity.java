/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence.internal;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Holds the topia id of an entity; the id is set by the DAO that stores it.
 */
public abstract class AbstractTopiaEntity implements TopiaEntity {

    private static final long serialVersionUID = 1L;

    protected String topiaId;

    @Override
    public String getTopiaId() {
        return topiaId;
    }

    @Override
    public boolean isPersisted() {
        return topiaId != null;
    }

}
