package c.a.a.a;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsParams (not served here): a = the product type, b = the product ids. */
public class g {
    public String a;
    public List<String> b;
}
