package org.lorrerel.lima.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.nuiton.i18n.I18n;

/**
 * Table model of one row per object; its columns are named by i18n keys.
 */
public abstract class AbstractLimaTableModel<R> extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    protected final String[] columnKeys;

    protected List<R> rows = new ArrayList<R>();

    protected AbstractLimaTableModel(String... columnKeys) {
        this.columnKeys = columnKeys;
    }

    /** The class of each column's first value, found when the rows are set. */
    protected Class<?>[] columnClasses;

    /**
     * Replaces the rows, finds the class of each column's first value, and tells the table.
     */
    public void setRows(List<R> rows) {
        this.rows = rows;
        columnClasses = new Class<?>[columnKeys.length];
        for (int column = 0; column < columnKeys.length; column++) {
            columnClasses[column] = Object.class;
            for (int row = 0; row < rows.size() && columnClasses[column] == Object.class; row++) {
                Object value = getValueAt(row, column);
                if (value != null) {
                    columnClasses[column] = value.getClass();
                }
            }
        }
        fireTableDataChanged();
    }

    public R getRow(int row) {
        return rows.get(row);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnKeys.length;
    }

    @Override
    public String getColumnName(int column) {
        return I18n.__(columnKeys[column]);
    }

    /**
     * The class of the column's first value, so that the table renders dates and amounts as such.
     */
    @Override
    public Class<?> getColumnClass(int column) {
        return columnClasses == null ? Object.class : columnClasses[column];
    }

}
