/*
 * Builds the ATM window: a large blue "ATM" heading above a card panel holding the menu, parameter
 * and result screens. The panels move between themselves with CardLayout next and previous, so the
 * order in which the cards are added here is the order of the screens. Font sizes and insets all
 * scale with the ATM's scaleFactor.
 */
package bankapp.atmgui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class ATMDialog extends JDialog {

	/**
	 * Creates an ATM dialog
	 * @param atm the owning ATM
	 */
	public ATMDialog(ATM atm) {
		getContentPane().setLayout(new GridBagLayout());
		GridBagConstraints gridBC = new GridBagConstraints();
		// With scaleFactor 2, the font is 20 points, the large inset 40 pixels and the heading 80
		// points.
		int delta = 10*atm.scaleFactor;
		int deltaLarge = 20*atm.scaleFactor;
		int deltaHuge = 40*atm.scaleFactor;
		Font font = new Font("Dialog", Font.BOLD, delta);
		// These defaults are set before the panels below create their components, so those
		// components pick up the scaled font. The settings apply to every later Swing component in
		// the application.
		UIManager.put("Button.font",font);
		UIManager.put("ComboBox.font",font);
		UIManager.put("Label.font",font);
		UIManager.put("PasswordField.font",font);
		UIManager.put("TextField.font",font);
		
		JLabel label = new JLabel("ATM");
		label.setFont(new Font("Dialog", Font.BOLD, deltaHuge));
		label.setForeground(Color.BLUE);
		gridBC.gridx = 0; gridBC.gridy = 0; 
		gridBC.anchor = GridBagConstraints.CENTER;
		gridBC.insets = new Insets(deltaLarge, delta, 0, delta); 
		getContentPane().add(label, gridBC);
		
		JPanel cardPanel = new JPanel();
		CardLayout cards = new CardLayout();
		cardPanel.setLayout(cards);
		gridBC.gridx = 0; gridBC.gridy = 1; 
		gridBC.insets = new Insets(delta, 0, deltaLarge, 0); 
		getContentPane().add(cardPanel, gridBC);
		
		// The cards must stay in this order: the menu's next() leads to the parameter screen, and
		// the result screen's next() wraps back to the menu.
		JPanel card1Panel = new MenuPanel(atm);
		cardPanel.add(card1Panel, "menuPanel");

		JPanel card2Panel = new ParameterPanel(atm);
		cardPanel.add(card2Panel, "parameterPanel");
		
		JPanel card3Panel = new ResultPanel(atm);
		cardPanel.add(card3Panel, "responsePanel");
		
		// pack() runs after every card is added, so the dialog is sized for the largest card.
		this.pack();
		this.setResizable(false);
		this.setLocationRelativeTo(null);
	}
}
