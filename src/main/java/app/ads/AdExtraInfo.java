/*
 * A plain holder of six public string fields that describe an ad, with a toString that renders
 * them as text.
 */
package app.ads;

public class AdExtraInfo {
    public String applicationId;
    public String corporation;
    public String industry;
    public String product;
    public String reqUniqueId;
    public String title;

    @Override
    public String toString() {
        // Only five fields appear in this text, each wrapped in single quotes; the title field is
        // not included.
        return "AdExtraInfo{" +
                "applicationId='" + applicationId + '\'' +
                ", corporation='" + corporation + '\'' +
                ", industry='" + industry + '\'' +
                ", product='" + product + '\'' +
                ", reqUniqueId='" + reqUniqueId + '\'' +
                '}';
    }
}
