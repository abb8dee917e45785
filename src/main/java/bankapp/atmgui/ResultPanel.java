/*
 * Third card: shows the message that the ATM's execute call left behind, plus an Ok button that
 * returns to the menu. The label is refreshed in componentShown, which runs each time the card
 * layout shows this panel, so the text always matches the latest transaction.
 */
package bankapp.atmgui;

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
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ResultPanel extends JPanel implements ActionListener, ComponentListener {

	private ATM atm;
	private JLabel messageLabel;
	private JButton okButton;

	/**
	 * Creates a panel with the result of a transaction
	 * @param atm the owning ATM
	 */
	public ResultPanel(ATM atm) {
		this.atm = atm;
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBC = new GridBagConstraints();
		int deltaLarge = 20*atm.scaleFactor;

		// Starts empty; componentShown supplies the text.
		messageLabel = new JLabel("", JLabel.CENTER);
		gridBC.gridx = 0; gridBC.gridy = 0; 
		gridBC.insets = new Insets(deltaLarge, deltaLarge, deltaLarge, deltaLarge); 
		this.add(messageLabel, gridBC);

		okButton = new JButton("Ok");
		gridBC.gridx = 0; gridBC.gridy = 1; 
		gridBC.insets = new Insets(deltaLarge, deltaLarge, deltaLarge, deltaLarge); 
		this.add(okButton, gridBC);
		okButton.addActionListener(this);
		
		this.addComponentListener(this);
	}

	public void actionPerformed(ActionEvent event) {
		Container cardPanel = this.getParent();
		CardLayout cards = (CardLayout)cardPanel.getLayout();
		// This is the last card, so next() wraps around to the first card, the menu.
		cards.next(cardPanel);
	}

	public void componentHidden(ComponentEvent event) {}

	public void componentMoved(ComponentEvent event) {}

	public void componentResized(ComponentEvent event) {}

	public void componentShown(ComponentEvent event) {
		// The message is read on every show rather than once in the constructor, because each
		// transaction sets a new one.
		messageLabel.setText(atm.message);
	}

}
