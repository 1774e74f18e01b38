/*
 * Assigns the given AutofillId to a ViewStructure node so that autofill can address the node by
 * it.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;

public final class ViewStructureAutofillHelper {
    public static void setAutofillId(ViewStructure viewStructure, AutofillId autofillId) {
        viewStructure.setAutofillId(autofillId);
    }
}
