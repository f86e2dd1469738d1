// Stand-in for the consent SDK's provider of the consent information.
package consentinfo;

public class ConsentInfoProvider {
    public final ConsentStatus status = new ConsentStatus();

    /** The process's consent information. */
    public ConsentStatus get() {
        return status;
    }
}
