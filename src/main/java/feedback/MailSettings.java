/*
 * Serializable value holding the feedback mail's address, subject, body text and an optional
 * error-toast message. It has field-by-field equality and a readable toString. The no-argument
 * constructor fills in the example defaults and leaves the toast message null.
 */
package feedback;

import java.io.Serializable;
import java.util.Objects;

public final class MailSettings implements Serializable {
    public final String mailAddress;
    public final String subject;
    public final String text;
    public final String errorToastMessage;

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31. text and errorToastMessage count as 0 when null,
        // while mailAddress and subject are hashed directly and so must be non-null.
        int result = mailAddress.hashCode() * 31;
        result = (subject.hashCode() + result) * 31;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        return result + (errorToastMessage != null ? errorToastMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("MailSettings(mailAddress=").append(mailAddress).append(", subject=").append(subject)
                .append(", text=").append(text).append(", errorToastMessage=").append(errorToastMessage)
                .append(')').toString();
    }

    public MailSettings() {
        mailAddress = "feedback@mail.example";
        subject = "Feedback Mail";
        text = "This is an example text.\n\nYou could set some device infos here.";
        errorToastMessage = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MailSettings)) {
            return false;
        }
        MailSettings other = (MailSettings) o;
        // Objects.equals treats two nulls as equal, which matches hashCode's 0 for null fields.
        if (!Objects.equals(mailAddress, other.mailAddress)) {
            return false;
        }
        if (!Objects.equals(subject, other.subject)) {
            return false;
        }
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (!Objects.equals(errorToastMessage, other.errorToastMessage)) {
            return false;
        }
        return true;
    }
}
