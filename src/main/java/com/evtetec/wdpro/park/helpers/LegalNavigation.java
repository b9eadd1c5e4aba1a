/*
 * Contract for opening the detail view of a legal entry through a Navigator.
 */
package com.evtetec.wdpro.park.helpers;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.park.model.LegalEntry;

public interface LegalNavigation {
    public void goToLegalDetail(Navigator navigator, LegalEntry aboutLegalEntry);
}
