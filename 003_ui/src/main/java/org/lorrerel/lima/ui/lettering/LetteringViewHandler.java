package org.lorrerel.lima.ui.lettering;

import java.util.Date;

import org.lorrerel.lima.ui.LimaContext;

/**
 * Handler of the lettering view: keeps the range chosen in its search panel and lists the entries
 * of that range to be lettered.
 */
public class LetteringViewHandler {

    protected Date beginDate;

    protected Date endDate;

    protected LetteringTableModel tableModel = new LetteringTableModel();

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public LetteringTableModel getTableModel() {
        return tableModel;
    }

    /**
     * Lists the entries of the range, by date.
     */
    public void refresh() {
        tableModel.setRows(LimaContext.findEntries(beginDate, endDate));
    }

}
