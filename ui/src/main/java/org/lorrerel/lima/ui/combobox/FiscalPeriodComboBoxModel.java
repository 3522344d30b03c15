package org.lorrerel.lima.ui.combobox;

import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import org.lorrerel.lima.entity.FiscalPeriod;
import org.lorrerel.lima.entity.FiscalPeriodTopiaDao;
import org.lorrerel.lima.ui.LimaContext;

/**
 * The fiscal periods of the store, by begin date, none selected at first.
 */
public class FiscalPeriodComboBoxModel extends DefaultComboBoxModel<FiscalPeriod> {

    private static final long serialVersionUID = 1L;

    /**
     * @param withLocked true to list the locked periods too, false for the unlocked ones only
     */
    public FiscalPeriodComboBoxModel(boolean withLocked) {
        FiscalPeriodTopiaDao dao = LimaContext.getPersistenceContext().getDao(FiscalPeriod.class, FiscalPeriodTopiaDao.class);
        List<FiscalPeriod> periods = withLocked ? dao.findAll() : dao.forLockedEquals(false).findAll();
        periods.sort(Comparator.comparing(FiscalPeriod::getBeginDate));
        for (FiscalPeriod period : periods) {
            addElement(period);
        }
        setSelectedItem(null);
    }

}
