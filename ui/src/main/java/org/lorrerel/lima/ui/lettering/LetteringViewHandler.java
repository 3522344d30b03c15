package org.lorrerel.lima.ui.lettering;

import org.lorrerel.lima.ui.AbstractPeriodViewHandler;
import org.lorrerel.lima.ui.LimaContext;

/**
 * Handler of the lettering view: keeps the range chosen in its search panel and lists the entries
 * of that range to be lettered.
 */
public class LetteringViewHandler extends AbstractPeriodViewHandler<LetteringTableModel> {

    public LetteringViewHandler() {
        super(new LetteringTableModel());
    }

    /**
     * Lists the entries of the range, by date.
     */
    @Override
    public void refresh() {
        tableModel.setRows(LimaContext.findEntries(beginDate, endDate));
    }

}
