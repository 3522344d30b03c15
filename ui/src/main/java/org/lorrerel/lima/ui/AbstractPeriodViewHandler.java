package org.lorrerel.lima.ui;

import java.util.Date;

/**
 * Handler of a view searched by period: keeps the range chosen in its search panel, and refresh
 * fills its table model for that range.
 */
public abstract class AbstractPeriodViewHandler<M extends AbstractLimaTableModel<?>> {

    protected Date beginDate;

    protected Date endDate;

    protected final M tableModel;

    protected AbstractPeriodViewHandler(M tableModel) {
        this.tableModel = tableModel;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public M getTableModel() {
        return tableModel;
    }

    /**
     * Fills the table model with the data of the range.
     */
    public abstract void refresh();

}
