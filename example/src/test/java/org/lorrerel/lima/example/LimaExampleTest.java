/*
 * Builds the example data and tabs without showing a window. For each tab it chooses a period
 * through the tab's own controls and checks that the table then has at least one row. It finds the
 * controls through the layout that createTabs gives every tab: a top panel in NORTH and a scrolled
 * table in CENTER.
 */
package org.lorrerel.lima.example;

import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Test;
import org.lorrerel.lima.enums.ComboBoxDatesEnum;
import org.lorrerel.lima.ui.LimaContext;

/**
 * Choosing a period in each tab of the example fills its table.
 */
public class LimaExampleTest {

    @Test
    public void choosingAPeriodInEachTabFillsItsTable() {
        LimaContext.setPersistenceContext(LimaExample.createData());
        JTabbedPane tabs = LimaExample.createTabs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            JPanel tab = (JPanel) tabs.getComponentAt(i);
            BorderLayout layout = (BorderLayout) tab.getLayout();
            Container top = (Container) layout.getLayoutComponent(BorderLayout.NORTH);
            JTable table = (JTable) ((JScrollPane) layout.getLayoutComponent(BorderLayout.CENTER)).getViewport().getView();
            // Only the transactions tab starts with a button. Component 2 is its next button,
            // pressed thirteen times as month runs from 0 to 12.
            if (top.getComponent(0) instanceof JButton) {
                for (int month = 0; month <= 12; month++) {
                    ((JButton) top.getComponent(2)).doClick();
                }
            } else {
                ((JComboBox<?>) top.getComponent(0)).setSelectedItem(ComboBoxDatesEnum.FINANCIAL_PERIOD);
                // January of this year, after the twelve months of last year.
                ((JComboBox<?>) ((Container) top.getComponent(1)).getComponent(0)).setSelectedIndex(12);
            }
            // The tab title is the assertion message, naming the tab whose table stayed empty.
            assertTrue(tabs.getTitleAt(i), table.getRowCount() > 0);
        }
    }

}
