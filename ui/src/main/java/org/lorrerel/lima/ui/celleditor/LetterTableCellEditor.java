/*
 * Lets a table cell be edited through an auto-completing combo box backed by a
 * LetterComboBoxModel, with one shared editor from getInstance. isCellEditable starts editing on a
 * double click or any key event; for a key other than escape it later focuses the combo's text
 * field and seeds it with the typed character. keyReleased then selects the text after that first
 * character once per edit, and Enter stops editing, after which getCellEditorValue returns the
 * selected item. The model and the keyPressed flag are static, so every instance shares them.
 */
package org.lorrerel.lima.ui.celleditor;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.lima.ui.combobox.LetterComboBoxModel;
import org.lorrerel.lima.ui.combobox.LetterRenderer;
import org.lorrerel.lima.util.LetterToString;
import org.lorrerel.lima.widgets.JWideComboBox;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * LetterTableCellEditor.
 * 
 */
public class LetterTableCellEditor extends AbstractCellEditor
											implements TableCellEditor, KeyListener {

	protected static final Log log = LogFactory.getLog(LetterTableCellEditor.class);
	private final JWideComboBox comboBox = new JWideComboBox();
	private static final long serialVersionUID = 1L;
	private static LetterTableCellEditor editor;
	private static LetterComboBoxModel comboBoxModel;
	/**
	 * Tells keyReleased whether the first release of this edit has already been handled;
	 * isCellEditable resets it to false at each edit start.
	 */
	private static boolean keyPressed = false;
	
	public LetterTableCellEditor() {
		super();
		comboBoxModel = new LetterComboBoxModel();
		comboBox.setModel(comboBoxModel);
		LetterRenderer renderer = new LetterRenderer();
		comboBox.setRenderer(renderer);
		AutoCompleteDecorator.decorate(comboBox, LetterToString.getInstance());
		// Listening on the inner text field, not the combo itself, is what lets keyReleased see
		// each keystroke typed into the cell.
		comboBox.getEditor().getEditorComponent().addKeyListener(this);
	}
	
	@Override
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
		// Non-String values, including null, leave the combo on whatever item it showed before.
		if (value instanceof String) {
			comboBox.setSelectedItem(value);
		}
        return comboBox;
    }
	
	@Override
	public Object getCellEditorValue() {
		return comboBox.getSelectedItem();
	}
	
	
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof KeyEvent) {
			final KeyEvent keyEvent = (KeyEvent)evt;
			if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE) {
				// Deferred to a later event-queue turn so the focus request and text seeding
				// happen after the current event finishes processing.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						comboBox.getEditor().getEditorComponent().requestFocus();
						JTextComponent edit = (JTextComponent) comboBox.getEditor().getEditorComponent();
						// Only printable characters are seeded, so ignorable control characters do
						// not overwrite the field.
						if (!Character.isIdentifierIgnorable(keyEvent.getKeyChar())) {
							edit.setText(Character.toString(keyEvent.getKeyChar()));
						}
					}
				});
			}
         }
		keyPressed = false;
		// Mouse events start editing only on a double click; key events and any other event type
		// always return true.
		return !(evt instanceof MouseEvent) || ((MouseEvent)evt).getClickCount() == 2;
	}
	
	
	public void keyPressed(KeyEvent e) {
		
	}
	public void keyReleased(KeyEvent e) {
		if (!keyPressed) {
			JTextComponent edit = (JTextComponent) comboBox.getEditor().getEditorComponent();
			// Keeps the first character and selects the rest, e.g. text "abc" gets "bc" selected,
			// so the next typed key replaces that part.
			edit.select(1, edit.getText().length());
			keyPressed = true;
		}
		// Enter is detected by key char, so it must arrive as '\n' on release to end editing.
		if (e.getKeyChar() == KeyEvent.VK_ENTER) {
			fireEditingStopped();
		}
		
	}
	public void keyTyped(KeyEvent e) {
		
	}

	/**
	 * @return the only instance of this cell editor or creates one
	 */
	public static LetterTableCellEditor getInstance() {
		// Created on first call and reused on every later call.
		if (editor == null) {
			editor = new LetterTableCellEditor();
		}
		return editor;
	}

}
