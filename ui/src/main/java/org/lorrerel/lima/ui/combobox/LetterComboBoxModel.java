/*
 * Fills a combo box with each lettering used by the stored entries, once each, in string order.
 */
package org.lorrerel.lima.ui.combobox;

import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;

import org.lorrerel.lima.entity.Entry;
import org.lorrerel.lima.entity.EntryTopiaDao;
import org.lorrerel.lima.ui.LimaContext;

/**
 * The distinct letters of the stored entries, sorted.
 */
public class LetterComboBoxModel extends DefaultComboBoxModel<String> {

    private static final long serialVersionUID = 1L;

    public LetterComboBoxModel() {
        // A TreeSet drops repeated letters and sorts them with String.compareTo, so uppercase
        // comes before lowercase.
        SortedSet<String> letters = new TreeSet<String>();
        for (Entry entry : LimaContext.getPersistenceContext().getDao(Entry.class, EntryTopiaDao.class).findAll()) {
            // Entries without a letter are skipped; a naturally ordered TreeSet throws on null.
            if (entry.getLettering() != null) {
                letters.add(entry.getLettering());
            }
        }
        // Without a setSelectedItem(null) call, DefaultComboBoxModel selects the first letter
        // added.
        for (String letter : letters) {
            addElement(letter);
        }
    }

}
