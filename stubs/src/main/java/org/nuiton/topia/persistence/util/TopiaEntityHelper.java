/*
 * Stand-in for the org.nuiton topia persistence library, written from its callers in this project.
 */
package org.nuiton.topia.persistence.util;

import java.util.Collection;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Lookups over collections of entities.
 */
public class TopiaEntityHelper {

    /**
     * @return the element of entities whose topia id is topiaId, or null when there is none or
     *         entities is null
     */
    public static <E extends TopiaEntity> E getEntityByTopiaId(Collection<E> entities, String topiaId) {
        if (entities != null) {
            for (E entity : entities) {
                if (topiaId.equals(entity.getTopiaId())) {
                    return entity;
                }
            }
        }
        return null;
    }

}
