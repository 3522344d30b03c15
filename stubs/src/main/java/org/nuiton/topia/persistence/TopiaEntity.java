/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence;

import java.io.Serializable;

/**
 * An entity that the persistence layer keeps under a topia id.
 */
public interface TopiaEntity extends Serializable {

    /**
     * @return the id given when the entity was stored, or null
     */
    String getTopiaId();

    /**
     * @return true while the entity is stored
     */
    boolean isPersisted();

}
