/*
 * Each test opens an ATMDialog over its own SimulatedBank and then works through four helpers.
 * Click presses buttons by their text. Enter picks a menu button, fills the screen and presses Ok.
 * Transaction then reads the result and goes back to the menu. The results are checked against
 * both the shown text and the bank's own state.
 */
package bankapp.atmgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import bankapp.bank.AccountType;
import bankapp.bank.BankException;
import bankapp.bank.SimulatedBank;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the ATM's dialog as a user would, each step on the event thread
 * after the panels shown by the step before it have been set up.
 */
class ATMTest {

	/**
	 * JUnit Jupiter creates a new test instance for each test by default, so every test gets a
	 * fresh bank whose numbering starts at 1.
	 */
	private SimulatedBank bank = new SimulatedBank();
	private ATMDialog dialog;

	@BeforeEach
	void open() throws Exception {
		// invokeAndWait builds and shows the dialog on the event thread and assigns it before the
		// test body runs.
		SwingUtilities.invokeAndWait(() -> {
			dialog = new ATMDialog(new ATM(bank, 1));
			dialog.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
	}

	/**
	 * Returns the components of the given type showing in the container, in the order of the screen
	 */
	private <T extends Component> List<T> showing(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for(Component component : container.getComponents()) {
			// Hidden panels and their children are skipped, so only the current screen's
			// components count, found depth-first in container order.
			if(!component.isShowing()) continue;
			if(type.isInstance(component)) found.add(type.cast(component));
			if(component instanceof Container) found.addAll(showing((Container)component, type));
		}
		return found;
	}

	private void click(String button) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Every showing button with that text is clicked; if none matches, nothing happens and
			// no error is raised.
			for(JButton b : showing(dialog, JButton.class)) if(b.getText().equals(button)) b.doClick();
		});
	}

	/**
	 * Clicks the menu button, chooses PERSONAL where the account type is asked,
	 * fills the shown fields in order and clicks Ok
	 */
	private void enter(String button, String... values) throws Exception {
		click(button);
		SwingUtilities.invokeAndWait(() -> {
			// Does nothing on screens without a combo box.
			for(JComboBox<?> box : showing(dialog, JComboBox.class)) box.setSelectedItem(AccountType.PERSONAL);
			List<JTextField> fields = showing(dialog, JTextField.class);
			// Fields are filled in screen order. More values than fields throws, and fewer values
			// leave the remaining fields as they are.
			for(int i=0; i<values.length; i++) fields.get(i).setText(values[i]);
		});
		// Sent as a separate event-thread task, so Ok is pressed only after the fields have been
		// set.
		click("Ok");
	}

	/**
	 * Returns the result screen's message after the transaction, and goes back to the menu
	 */
	private String transaction(String button, String... values) throws Exception {
		enter(button, values);
		// A one-element array lets the lambda hand the text out, since a captured local must be
		// effectively final.
		String[] message = new String[1];
		// Takes the second showing label as the result message.
		SwingUtilities.invokeAndWait(() -> message[0] = showing(dialog, JLabel.class).get(1).getText());
		click("Ok");
		return message[0];
	}

	private List<String> buttons() throws Exception {
		List<String> texts = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> showing(dialog, JButton.class).forEach(b -> texts.add(b.getText())));
		return texts;
	}

	@Test
	void openAccount() throws Exception {
		assertEquals("Account opened: Nr=1", transaction("A", "1234"));
		// After the result screen, the menu's five buttons are back.
		assertEquals(List.of("A", "B", "C", "D", "E"), buttons());
		assertEquals(0.0, bank.getBalance(1, "1234"));
	}

	@Test
	void getBalance() throws Exception {
		bank.openAccount(AccountType.PERSONAL, "1234", 100.0);
		// trim drops any spaces around the formatted balance.
		assertEquals("Balance: +100.00", transaction("B", "1", "1234").trim());
		// A wrong owner id comes back as the bank's error message with an "Error: " prefix.
		assertEquals("Error: Access denied", transaction("B", "1", "9999"));
	}

	@Test
	void deposit() throws Exception {
		bank.openAccount(AccountType.PERSONAL, "1234", 0.0);
		assertEquals("Amount deposited", transaction("C", "1", "100"));
		assertEquals(100.0, bank.getBalance(1, "1234"));
	}

	@Test
	void withdraw() throws Exception {
		bank.openAccount(AccountType.PERSONAL, "1234", 100.0);
		assertEquals("Amount withdrawn", transaction("D", "1", "1234", "30"));
		assertEquals(70.0, bank.getBalance(1, "1234"));
	}

	@Test
	void closeAccount() throws Exception {
		bank.openAccount(AccountType.PERSONAL, "1234", 0.0);
		assertEquals("Account closed", transaction("E", "1", "1234"));
		assertThrows(BankException.class, () -> bank.getBalance(1, "1234"));
	}

	@Test
	void emptyOrMalformedFieldStaysOnParameterScreenUntilCancel() throws Exception {
		bank.openAccount(AccountType.PERSONAL, "1234", 100.0);
		// The owner field is left empty.
		enter("D", "1", "", "30");
		// Still on the parameter screen, since only Ok and Cancel are showing.
		assertEquals(List.of("Ok", "Cancel"), buttons());
		click("Cancel");
		// A non-numeric amount.
		enter("D", "1", "1234", "x");
		assertEquals(List.of("Ok", "Cancel"), buttons());
		click("Cancel");
		assertEquals(List.of("A", "B", "C", "D", "E"), buttons());
		// The unchanged balance shows that neither attempt reached the bank.
		assertEquals(100.0, bank.getBalance(1, "1234"));
	}

}
