package org.lorrerel.lima.entity;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * Base of the DAOs of this model: each names its entity by a constant of LimaCallaoEntityEnum.
 */
public abstract class AbstractLimaCallaoTopiaDao<E extends TopiaEntity> extends AbstractTopiaDao<E> {

    @Override
    public abstract LimaCallaoEntityEnum getTopiaEntityEnum();

}
