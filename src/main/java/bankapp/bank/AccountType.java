/*
 * Lists the two account kinds a caller can open: personal or savings.
 */
package bankapp.bank;

public enum AccountType { PERSONAL, SAVINGS }
