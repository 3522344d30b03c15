/*
 * Builds the date filter controls for the entry books reports and pushes the chosen begin and end
 * dates into an EntryBooksReportsViewHandler, then asks it to refresh. refresh swaps the panel's
 * contents for one of three layouts: two date pickers, a fiscal period combo, or a financial
 * period combo. Each layout's listeners write dates into the same handler, so the last control
 * changed decides the report range. The constructor shows the fiscal period combo first.
 */
package org.lorrerel.lima.ui.entrybooksreports;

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

public class EntryBooksReportsPeriodSearchPanel extends JPanel {

    private static final Log log = LogFactory.getLog(EntryBooksReportsPeriodSearchPanel.class);

    /**
     * Receives the dates and refresh calls; every listener built in refresh holds onto it.
     */
    protected EntryBooksReportsViewHandler handler;

    static final long serialVersionUID = 1L;

    public EntryBooksReportsPeriodSearchPanel(EntryBooksReportsViewHandler handler) {
        this.handler = handler;
        // Starts in fiscal period mode; callers switch modes by calling refresh again with another
        // enum value.
        refresh(ComboBoxDatesEnum.FISCAL_PERIOD);
    }
    
    /**
     * Each call builds new controls and listeners, removing the old components, so calling it
     * repeatedly does not pile up widgets.
     */
    public void refresh(ComboBoxDatesEnum comboBoxPeriodEnum) {
        switch (comboBoxPeriodEnum) {
        case PERIOD:
            Calendar calendarBegin = Calendar.getInstance();
            Date beginDate = calendarBegin.getTime();
            // Truncating to the year turns any moment into midnight on the first of January of the
            // same year, so the range defaults to year-to-date.
            beginDate = DateUtils.truncate(beginDate, Calendar.YEAR);
            Calendar calendarEnd = Calendar.getInstance();
            Date endDate = calendarEnd.getTime();

            // begin date
            JLabel beginDateLabel = new JLabel(I18n.__("lima.common.begindate"));

            final JXDatePicker beginDatePicker = new JXDatePicker(beginDate);
            
            ActionListener beginDateActionListener = new ActionListener() {
    
                @Override
                public void actionPerformed(ActionEvent e) {
                    handler.setBeginDate(beginDatePicker.getDate());
                    handler.refresh();
                }
    
            };
            // Pushes the initial begin date to the handler now, so the handler holds this range
            // even before the user touches a picker.
            handler.setBeginDate(beginDatePicker.getDate());
            beginDatePicker.addActionListener(beginDateActionListener);    
             
            //end date 
            JLabel endDateLabel = new JLabel(I18n.__("lima.common.enddate"));
            
            final JXDatePicker endDatePicker = new JXDatePicker(endDate);
            
            ActionListener endDateActionListener = new ActionListener() {
    
                @Override
                public void actionPerformed(ActionEvent e) {
                    handler.setEndDate(endDatePicker.getDate());
                    handler.refresh();
                }
    
            };
            // The end date is pushed the same way before a single refresh below, so the report is
            // not rebuilt with only one bound changed.
            handler.setEndDate(endDatePicker.getDate());
            endDatePicker.addActionListener(endDateActionListener);
            
            handler.refresh();
            removeAll();
            add(beginDateLabel);
            add(beginDatePicker);
            add(endDateLabel);
            add(endDatePicker);
            break;
        case FISCAL_PERIOD:
            // Unlike the date picker mode, no dates are pushed here, so the handler keeps its
            // previous range until the user picks a period.
            FiscalPeriodComboBoxModel fiscalModel = new FiscalPeriodComboBoxModel(true);
            FiscalPeriodComboBoxRenderer fiscalRenderer = new FiscalPeriodComboBoxRenderer();
            final JComboBox fiscalPeriod= new JComboBox(fiscalModel);
            fiscalPeriod.setRenderer(fiscalRenderer);
            fiscalPeriod.setEditable(false);
            
            ActionListener fiscalPeriodActionListener = new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent e) {
                    FiscalPeriod fPeriod = (FiscalPeriod)fiscalPeriod.getSelectedItem();
                    // A null selection, such as an empty combo, is ignored and leaves the
                    // handler's dates unchanged.
                    if (fPeriod != null) {
                        handler.setBeginDate(fPeriod.getBeginDate());
                        handler.setEndDate(fPeriod.getEndDate());
                        handler.refresh();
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
                    // Same flow as the fiscal listener: both bounds come from the chosen period
                    // before one refresh.
                    FinancialPeriod fPeriod = (FinancialPeriod)financialPeriod.getSelectedItem();
                    if (fPeriod != null) {
                        handler.setBeginDate(fPeriod.getBeginDate());
                        handler.setEndDate(fPeriod.getEndDate());
                        handler.refresh();
                    }
                }
                    
            };
            financialPeriod.addActionListener(financialPeriodActionListener);
            
            removeAll();
            add(financialPeriod);
            break;
        // Any other enum value leaves the current controls in place.
        default:
            break;
        }
    }

}
