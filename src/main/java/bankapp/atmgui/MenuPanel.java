/*
 * Shows the first card: five lettered buttons, each beside a label naming a transaction, in a
 * two-column grid. Pressing a button stores the chosen transaction in the shared ATM and advances
 * the parent CardLayout to the parameter screen. That screen reads the stored transaction to
 * decide which inputs to show, so the value must be set before the card switch. The panel must sit
 * directly inside a container that uses CardLayout.
 */
package bankapp.atmgui;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MenuPanel extends JPanel implements ActionListener {
	 
	/**
	 * Shared ATM whose transaction field this panel writes.
	 */
	private ATM atm;
	private JButton openButton;
	private JButton balanceButton;
	private JButton depositButton;
	private JButton withdrawButton;
	private JButton closeButton;
	
	/**
	 * Creates a panel with the menu to select a transaction
	 * @param atm the owning ATM
	 */
	public MenuPanel(ATM atm) {
		this.atm = atm;
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBC = new GridBagConstraints();
		gridBC.anchor = GridBagConstraints.WEST;
		// With scaleFactor 2, delta is 10 and deltaLarge is 40 pixels.
		int delta = 5*atm.scaleFactor;
		int deltaLarge = 20*atm.scaleFactor;
		
		openButton = new JButton("A");
		gridBC.gridx = 0; gridBC.gridy = 0; 
		// Buttons in column 0 get the large inset on the left and labels in column 1 get it on the
		// right, so each row is padded only at the outer edges. The one gridBC is reused for every
		// add, so each position and inset must be set again before each add.
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(openButton, gridBC);
		// All five buttons share this panel as their listener; actionPerformed tells them apart by
		// identity.
		openButton.addActionListener(this);
		JLabel label = new JLabel("Open account");
		gridBC.gridx = 1; gridBC.gridy = 0; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(label, gridBC);

		balanceButton = new JButton("B");
		gridBC.gridx = 0; gridBC.gridy = 1; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(balanceButton, gridBC);
		balanceButton.addActionListener(this);
		label = new JLabel("Get balance");
		gridBC.gridx = 1; gridBC.gridy = 1; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(label, gridBC);

		depositButton = new JButton("C");
		gridBC.gridx = 0; gridBC.gridy = 2; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(depositButton, gridBC);
		depositButton.addActionListener(this);
		label = new JLabel("Deposit");
		gridBC.gridx = 1; gridBC.gridy = 2; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(label, gridBC);
		
		withdrawButton = new JButton("D");
		gridBC.gridx = 0; gridBC.gridy = 3; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(withdrawButton, gridBC);
		withdrawButton.addActionListener(this);
		label = new JLabel("Withdraw");
		gridBC.gridx = 1; gridBC.gridy = 3; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(label, gridBC);
		
		closeButton = new JButton("E");
		gridBC.gridx = 0; gridBC.gridy = 4; 
		gridBC.insets = new Insets(delta, deltaLarge, delta, delta); 
		this.add(closeButton, gridBC);
		closeButton.addActionListener(this);
		label = new JLabel("Close account");
		gridBC.gridx = 1; gridBC.gridy = 4; 
		gridBC.insets = new Insets(delta, delta, delta, deltaLarge); 
		this.add(label, gridBC);
	}

	public void actionPerformed(ActionEvent event) {
		// The cast holds because only JButtons register this listener.
		JButton button = (JButton)event.getSource();
		//determine the pressed button
		if(button==openButton) atm.transaction = ATM.TransactionType.OPEN_ACCOUNT;
		else if(button==balanceButton) atm.transaction = ATM.TransactionType.GET_BALANCE;
		else if(button==depositButton) atm.transaction = ATM.TransactionType.DEPOSIT;
		else if(button==withdrawButton) atm.transaction = ATM.TransactionType.WITHDRAW;
		else if(button==closeButton) atm.transaction = ATM.TransactionType.CLOSE_ACCOUNT;
		//switch to the following card
		Container cardPanel = this.getParent();
		// The parent is the card panel; if its layout is not a CardLayout, this cast throws
		// ClassCastException.
		CardLayout cards = (CardLayout)cardPanel.getLayout();
		// The transaction field was set just above, before this switch shows the parameter card
		// that reads it.
		cards.next(cardPanel);
	}
}
