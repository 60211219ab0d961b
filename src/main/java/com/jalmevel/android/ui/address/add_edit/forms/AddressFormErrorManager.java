/*
 * Maps each validator field to the edit text that shows it, so that the list of failed fields from
 * validation can mark the matching inputs. The map is filled once in the constructor and is only
 * read after that.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.views.TNEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AddressFormErrorManager {
    private Map<AddressValidator.Field, TNEditText> fieldMap = new HashMap<>();

    AddressFormErrorManager(TNEditText firstName,
                            TNEditText lastName,
                            TNEditText line1,
                            TNEditText line2,
                            TNEditText town,
                            TNEditText state,
                            TNEditText postcode) {
        fieldMap.put(AddressValidator.Field.FirstName, firstName);
        fieldMap.put(AddressValidator.Field.LastName, lastName);
        fieldMap.put(AddressValidator.Field.Line1, line1);
        fieldMap.put(AddressValidator.Field.Line2, line2);
        fieldMap.put(AddressValidator.Field.Town, town);
        fieldMap.put(AddressValidator.Field.CountyOrState, state);
        fieldMap.put(AddressValidator.Field.PostcodeOrZip, postcode);
    }

    void setErrorState(List<AddressValidator.Field> fields) {
        for (AddressValidator.Field field : fields) {
            // Each field in the list must be one of the seven keys put in the constructor, because
            // get returns null for any other field. This method only turns errors on and never
            // clears them.
            fieldMap.get(field).setErrorState(true);
        }
    }
}
