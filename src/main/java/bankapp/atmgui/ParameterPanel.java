package bankapp.atmgui;

import bankapp.bank.AccountType;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Second card: collects the inputs the chosen transaction needs, stores them in the ATM, runs it
 * and moves on to the result card.
 */
public class ParameterPanel extends JPanel implements ActionListener, ComponentListener{
	
	private ATM atm;
	private JLabel typeLabel;
	private JComboBox<AccountType> typeBox;
	private JLabel nrLabel;
	private JTextField nrField;
	private JLabel pinLabel;
	private JPasswordField pinField;
	private JLabel amountLabel;
	private JTextField amountField;
	private JButton okButton;
	private JButton cancelButton;
	
	/**
	 * 
	 * Creates a panel with the parameter screen for a transaction
	 * @param atm the owning ATM
	 */
	public ParameterPanel(ATM atm) {
		this.atm = atm;
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBC = new GridBagConstraints();
		gridBC.anchor = GridBagConstraints.WEST;
		int delta = 5*atm.scaleFactor;
		int deltaLarge = 20*atm.scaleFactor;

		typeLabel = new JLabel("Account Type:");
		gridBC.gridx = 0; gridBC.gridy = 0; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(typeLabel, gridBC);
		
		typeBox = new JComboBox<AccountType>();
		typeBox.addItem(AccountType.PERSONAL);
		typeBox.addItem(AccountType.SAVINGS);
		gridBC.gridx = 1; gridBC.gridy = 0; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(typeBox, gridBC);
		
		// Shares cell (0,0) with the type widgets; componentShown makes only one pair visible, and
		// hidden components take no space.
		nrLabel = new JLabel("Account Nr:");
		gridBC.gridx = 0; gridBC.gridy = 0; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(nrLabel, gridBC);
		
		nrField = new JTextField(10);
		gridBC.gridx = 1; gridBC.gridy = 0; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(nrField, gridBC);
		
		pinLabel = new JLabel("PIN:");
		gridBC.gridx = 0; gridBC.gridy = 1; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(pinLabel, gridBC);
		
		pinField = new JPasswordField(10);
		gridBC.gridx = 1; gridBC.gridy = 1; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(pinField, gridBC);
		
		amountLabel = new JLabel("Amount:");
		gridBC.gridx = 0; gridBC.gridy = 2; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(amountLabel, gridBC);
		
		amountField = new JTextField(10);
		gridBC.gridx = 1; gridBC.gridy = 2; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(amountField, gridBC);
		
		okButton = new JButton("Ok");
		gridBC.anchor = GridBagConstraints.EAST;
		gridBC.gridx = 0; gridBC.gridy = 3; 
		gridBC.insets = new Insets(deltaLarge, deltaLarge, deltaLarge, delta); 
		this.add(okButton, gridBC);
		okButton.addActionListener(this);

		cancelButton = new JButton("Cancel");
		gridBC.anchor = GridBagConstraints.WEST;
		gridBC.gridx = 1; gridBC.gridy = 3; 
		gridBC.insets = new Insets(deltaLarge, delta, deltaLarge, deltaLarge); 
		this.add(cancelButton, gridBC);
		cancelButton.addActionListener(this);

		this.addComponentListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		JButton button = (JButton)event.getSource();
		//determine whether the cancel button has been pressed
		if(button==cancelButton) {
			//switch to the previous card
			Container cardPanel = this.getParent();
			CardLayout cards = (CardLayout)cardPanel.getLayout();
			// Cancel returns to the menu without running anything.
			cards.previous(cardPanel);
			return;
		}
		//otherwise the ok button has been pressed
		//determine account type for opening account
		if(atm.transaction==ATM.TransactionType.OPEN_ACCOUNT) {
			//check account type has been selected
			if(typeBox.getSelectedIndex()<0) {
				// The selection is cleared on every show, so the index stays -1 until the user
				// picks a type.
				typeBox.requestFocus(); //cannot continue without information
				return;
			}
			//account type has been selected
			atm.type = (AccountType)typeBox.getSelectedItem();
		}else{
			//check if account nr is syntactically correct
			try {
				// An empty or non-numeric entry throws; the field is cleared and this card stays
				// until it is corrected.
				atm.nr = Integer.parseInt(nrField.getText());
			}catch(NumberFormatException e) {
				nrField.setText("");
				nrField.requestFocus(); //cannot continue without information
				return;
			}
		}
		//determine pin code
		if(atm.transaction!=ATM.TransactionType.DEPOSIT) {
			//check if pin code is nonempty
			if(pinField.getPassword().length==0) {
				pinField.requestFocus(); //cannot continue without information
				return;
			}
			// Only a nonempty PIN is stored; DEPOSIT skips this block and leaves atm.pin as it
			// was.
			atm.pin = new String(pinField.getPassword());
		}
		//determine amount for deposit or withdrawal
		if(atm.transaction==ATM.TransactionType.DEPOSIT 
				|| atm.transaction==ATM.TransactionType.WITHDRAW) {
			//check if amount is syntactically correct
			try {
				// Accepts any text parseDouble reads, such as 12.5 or 1e2.
				atm.amount = Double.parseDouble(amountField.getText());
			}catch(NumberFormatException e) {
				amountField.setText("");
				amountField.requestFocus(); //cannot continue without information
				return;
			}
		}
		//ok has been pressed; execute the transaction
		atm.execute();
		//switch to the following card
		Container cardPanel = this.getParent();
		CardLayout cards = (CardLayout)cardPanel.getLayout();
		// Reached only after every required input parsed; execute has already set atm.message,
		// which the result card reads when shown.
		cards.next(cardPanel);
	}

	public void componentHidden(ComponentEvent event) {}

	public void componentMoved(ComponentEvent event) {}

	public void componentResized(ComponentEvent event) {}

	/**
	 * Runs each time CardLayout shows this card, so input left from the previous transaction is
	 * cleared.
	 */
	public void componentShown(ComponentEvent event) {
		//clear input fields
		typeBox.setSelectedItem(null);
		nrField.setText("");
		pinField.setText("");
		amountField.setText("");
		//adjust the screen according to the selected transaction
		typeLabel.setVisible(atm.transaction==ATM.TransactionType.OPEN_ACCOUNT);
		typeBox.setVisible(atm.transaction==ATM.TransactionType.OPEN_ACCOUNT);
		nrLabel.setVisible(atm.transaction!=ATM.TransactionType.OPEN_ACCOUNT);
		nrField.setVisible(atm.transaction!=ATM.TransactionType.OPEN_ACCOUNT);
		pinLabel.setVisible(atm.transaction!=ATM.TransactionType.DEPOSIT);
		pinField.setVisible(atm.transaction!=ATM.TransactionType.DEPOSIT);
		amountLabel.setVisible(atm.transaction==ATM.TransactionType.DEPOSIT
				||atm.transaction==ATM.TransactionType.WITHDRAW);
		amountField.setVisible(atm.transaction==ATM.TransactionType.DEPOSIT
				||atm.transaction==ATM.TransactionType.WITHDRAW);
		//set focus to first input field
		nrField.requestFocus();
	}

}
