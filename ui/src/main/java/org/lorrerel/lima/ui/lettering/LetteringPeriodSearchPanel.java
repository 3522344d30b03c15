/*
 * Provides the period filter for the lettering view, writing the selected begin and end dates into
 * the handler and asking it to reload. refresh chooses one of three inputs: a pair of date
 * pickers, a fiscal period list or a financial period list. Every input sets both dates on the
 * handler first and calls handler.refresh last, so a reload never runs with only half of a new
 * range.
 */
package org.lorrerel.lima.ui.lettering;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.lima.entity.FinancialPeriod;
import org.lorrerel.lima.entity.FiscalPeriod;
import org.lorrerel.lima.enums.ComboBoxDatesEnum;
import org.lorrerel.lima.ui.combobox.FinancialPeriodComboBoxModel;
import org.lorrerel.lima.ui.combobox.FinancialPeriodComboBoxRenderer;
import org.lorrerel.lima.ui.combobox.FiscalPeriodComboBoxModel;
import org.lorrerel.lima.ui.combobox.FiscalPeriodComboBoxRenderer;
import org.jdesktop.swingx.JXDatePicker;
import org.nuiton.i18n.I18n;

public class LetteringPeriodSearchPanel extends JPanel {

    private static final Log log = LogFactory.getLog(LetteringPeriodSearchPanel.class);

    protected LetteringViewHandler handler;

    static final long serialVersionUID = 1L;

    public LetteringPeriodSearchPanel(LetteringViewHandler handler) {
        this.handler = handler;
        // Fiscal period mode is the starting layout; the handler gets no dates from this panel
        // until that combo box fires an action event.
        refresh(ComboBoxDatesEnum.FISCAL_PERIOD);
    }

    /**
     * Swaps in the components for the requested mode; a value matched by no case changes nothing.
     */
    public void refresh(ComboBoxDatesEnum comboBoxPeriodEnum){
        switch (comboBoxPeriodEnum){
            case PERIOD:
                // Add components to panel
                Calendar calendarBegin = Calendar.getInstance();
                Date beginDate = calendarBegin.getTime();
                // Truncating to YEAR resets month, day and time, so the begin date is midnight on
                // January 1 of this year, while the end date stays at the current moment.
                beginDate = DateUtils.truncate(beginDate, Calendar.YEAR);

                Calendar calendarEnd = Calendar.getInstance();
                Date endDate = calendarEnd.getTime();

                JLabel beginDateLabel = new JLabel(I18n.__("lima.common.begindate"));
                JXDatePicker beginDatePicker = new JXDatePicker(beginDate);
                ActionListener beginDateActionListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        handler.setBeginDate(beginDatePicker.getDate());
                        handler.refresh();
                    }
                };

                // The handler is given the initial begin date up front, so the first reload has a
                // complete range before any user edit.
                handler.setBeginDate(beginDatePicker.getDate());
                beginDatePicker.addActionListener(beginDateActionListener);

                JLabel endDateLabel = new JLabel(I18n.__("lima.common.enddate"));
                JXDatePicker endDatePicker = new JXDatePicker(endDate);
                ActionListener endDateActionListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        handler.setEndDate(endDatePicker.getDate());
                        handler.refresh();
                    }
                };

                handler.setEndDate(endDatePicker.getDate());
                endDatePicker.addActionListener(endDateActionListener);

                // Reloads once after both dates are set; later edits to either picker reload again
                // through its listener.
                handler.refresh();

                // Old components are cleared first so that switching modes replaces the inputs
                // instead of adding to them.
                this.removeAll();
                this.add(beginDateLabel);
                this.add(beginDatePicker);
                this.add(endDateLabel);
                this.add(endDatePicker);
                break;
            case FISCAL_PERIOD:
                FiscalPeriodComboBoxModel fiscalModel = new FiscalPeriodComboBoxModel(true);
                FiscalPeriodComboBoxRenderer fiscalRenderer = new FiscalPeriodComboBoxRenderer();

                final JComboBox fiscalPeriod = new JComboBox(fiscalModel);
                fiscalPeriod.setRenderer(fiscalRenderer);
                fiscalPeriod.setEditable(false);

                // Reads the selected fiscal period and passes both of its dates to the handler
                // before reloading.
                ActionListener fiscalPeriodActionListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        FiscalPeriod fPeriod = (FiscalPeriod) fiscalPeriod.getSelectedItem();
                        // A null selection is ignored, leaving the handler's previous range in
                        // place.
                        if (fPeriod != null) {
                            handler.setBeginDate(fPeriod.getBeginDate());
                            handler.setEndDate(fPeriod.getEndDate());
                            handler.refresh();
                        }
                    }
                };

                // No dates are pushed here at build time; the handler's range only follows this
                // box once it fires an action event.
                fiscalPeriod.addActionListener(fiscalPeriodActionListener);

                this.removeAll();
                this.add(fiscalPeriod);
                break;
            case FINANCIAL_PERIOD:
                FinancialPeriodComboBoxModel financialModel = new FinancialPeriodComboBoxModel(true);
                FinancialPeriodComboBoxRenderer financialRenderer = new FinancialPeriodComboBoxRenderer();

                final JComboBox financialPeriod = new JComboBox(financialModel);
                financialPeriod.setRenderer(financialRenderer);
                financialPeriod.setEditable(false);

                ActionListener financialPeriodActionListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Mirrors the fiscal case with FinancialPeriod dates, and also skips a
                        // null selection.
                        FinancialPeriod fPeriod = (FinancialPeriod) financialPeriod.getSelectedItem();
                        if (fPeriod != null) {
                            handler.setBeginDate(fPeriod.getBeginDate());
                            handler.setEndDate(fPeriod.getEndDate());
                            handler.refresh();
                        }
                    }
                };

                financialPeriod.addActionListener(financialPeriodActionListener);

                this.removeAll();
                this.add(financialPeriod);
                break;
        }
    }

}
