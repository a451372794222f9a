// Stand-in for the InMobi SDK's consent holder: keeps the GDPR consent JSON the splash hands to the partners.
package privacy;

import org.json.JSONObject;

public final class ConsentStore {
    public static JSONObject consent;
}
