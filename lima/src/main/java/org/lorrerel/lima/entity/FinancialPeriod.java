/*
 * Declares an accounting period with a begin date, an end date and a locked flag, each exposed as
 * a property named by its constant.
 */
package org.lorrerel.lima.entity;

import java.util.Date;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Une periode comptable d'un exercice.
 * 
 */
public interface FinancialPeriod extends TopiaEntity {

    public static final String PROPERTY_BEGIN_DATE = "beginDate";

    public static final String PROPERTY_END_DATE = "endDate";

    /**
     * FinancialPeriodAbstract leaves this false until setLocked(true) is called.
     */
    public static final String PROPERTY_LOCKED = "locked";

    public void setBeginDate(Date beginDate);

    public Date getBeginDate();

    public void setEndDate(Date endDate);

    public Date getEndDate();

    public void setLocked(boolean locked);

    public boolean isLocked();

}
