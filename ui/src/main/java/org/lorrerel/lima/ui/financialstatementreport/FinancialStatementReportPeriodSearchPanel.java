/*
 * Builds the period filter for the financial statement report and writes the chosen begin and end
 * dates straight into a FinancialStatementReportTableModel, then refreshes that model. refresh
 * replaces the panel's components with either a pair of date pickers, a fiscal period combo or a
 * financial period combo, each wired to the same model. Whichever control fired last decides the
 * dates the model holds. Construction opens on the fiscal period combo.
 */
package org.lorrerel.lima.ui.financialstatementreport;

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

public class FinancialStatementReportPeriodSearchPanel extends JPanel {

    private static final Log log = LogFactory.getLog(FinancialStatementReportPeriodSearchPanel.class);

    /**
     * Shared target of every listener created in refresh; the dates and refresh calls all go to
     * this table model.
     */
    protected FinancialStatementReportTableModel model;

    static final long serialVersionUID = 1L;

    public FinancialStatementReportPeriodSearchPanel(final FinancialStatementReportTableModel model) {
        this.model = model;
        // Fiscal period mode is the initial one; calling refresh with another value changes the
        // controls.
        refresh(ComboBoxDatesEnum.FISCAL_PERIOD);
    }
    
    /**
     * Every call creates fresh widgets and listeners and clears the panel first, so old controls
     * and their listeners are dropped from the panel.
     */
    public void refresh(ComboBoxDatesEnum comboBoxPeriodEnum) {
        switch (comboBoxPeriodEnum) {
        case PERIOD:
            Calendar calendarBegin = Calendar.getInstance();
            Date beginDate = calendarBegin.getTime();
            // The begin default becomes midnight on the first of January of the current year,
            // while the end default is the current moment.
            beginDate = DateUtils.truncate(beginDate, Calendar.YEAR);
            Calendar calendarEnd = Calendar.getInstance();
            Date endDate = calendarEnd.getTime();

            // begin date
            JLabel beginDateLabel = new JLabel(I18n.__("lima.common.begindate"));

            final JXDatePicker beginDatePicker = new JXDatePicker(beginDate);
            
            ActionListener beginDateActionListener = new ActionListener() {
    
                @Override
                public void actionPerformed(ActionEvent e) {
                    model.setBeginDate(beginDatePicker.getDate());
                    model.refresh();
                }
    
            };
            // Sets the model's begin date immediately so the default range applies without any
            // user action.
            model.setBeginDate(beginDatePicker.getDate());
            beginDatePicker.addActionListener(beginDateActionListener);    
             
            //end date 
            JLabel endDateLabel = new JLabel(I18n.__("lima.common.enddate"));
            
            final JXDatePicker endDatePicker = new JXDatePicker(endDate);
            
            ActionListener endDateActionListener = new ActionListener() {
    
                @Override
                public void actionPerformed(ActionEvent e) {
                    model.setEndDate(endDatePicker.getDate());
                    model.refresh();
                }
    
            };
            // The end date is set before the one refresh below, so the model recomputes once with
            // both bounds in place.
            model.setEndDate(endDatePicker.getDate());
            endDatePicker.addActionListener(endDateActionListener);
            
            model.refresh();
            removeAll();
            add(beginDateLabel);
            add(beginDatePicker);
            add(endDateLabel);
            add(endDatePicker);
            break;
        case FISCAL_PERIOD:
            // No dates are written when this mode is built; the model keeps its earlier range
            // until a period is selected.
            FiscalPeriodComboBoxModel fiscalModel = new FiscalPeriodComboBoxModel(true);
            FiscalPeriodComboBoxRenderer fiscalRenderer = new FiscalPeriodComboBoxRenderer();
            final JComboBox fiscalPeriod= new JComboBox(fiscalModel);
            fiscalPeriod.setRenderer(fiscalRenderer);
            fiscalPeriod.setEditable(false);
            
            ActionListener fiscalPeriodActionListener = new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent e) {
                    FiscalPeriod fPeriod = (FiscalPeriod)fiscalPeriod.getSelectedItem();
                    // When nothing is selected the listener does nothing, leaving the model's
                    // dates as they were.
                    if (fPeriod != null) {
                        model.setBeginDate(fPeriod.getBeginDate());
                        model.setEndDate(fPeriod.getEndDate());
                        model.refresh();
                    }
                }
                    
            };
            fiscalPeriod.addActionListener(fiscalPeriodActionListener);
            
            removeAll();
            add(fiscalPeriod);    
            break;
        case FINANCIAL_PERIOD:
            FinancialPeriodComboBoxModel financialModel = new FinancialPeriodComboBoxModel(true);
            FinancialPeriodComboBoxRenderer financialRenderer = new FinancialPeriodComboBoxRenderer();
            final JComboBox financialPeriod= new JComboBox(financialModel);
            financialPeriod.setRenderer(financialRenderer);
            financialPeriod.setEditable(false);
            
            ActionListener financialPeriodActionListener = new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Mirrors the fiscal listener: begin and end come from one chosen period, then
                    // a single refresh.
                    FinancialPeriod fPeriod = (FinancialPeriod)financialPeriod.getSelectedItem();
                    if (fPeriod != null) {
                        model.setBeginDate(fPeriod.getBeginDate());
                        model.setEndDate(fPeriod.getEndDate());
                        model.refresh();
                    }
                }
                    
            };
            financialPeriod.addActionListener(financialPeriodActionListener);
            
            removeAll();
            add(financialPeriod);
            break;
        // Unrecognized values keep the panel's existing controls.
        default:
            break;
        }
    }

}
