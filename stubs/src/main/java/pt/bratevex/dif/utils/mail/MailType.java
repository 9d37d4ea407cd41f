/* Stand-in for the maker's web framework (pt.bratevex.dif): MailType. */
package pt.bratevex.dif.utils.mail;

/** The kind of body of a mail. */
public enum MailType {
    TEXT,
    HTML
}
