// Stand-in for the card-scan SDK's custom field (the SDK is not served); BamSDK keeps a list of them.
package ixrerex.bam;

import java.io.Serializable;

public class BamCustomField implements Serializable {
}
