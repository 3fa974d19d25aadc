/*
 * Adds the animal picked in the game search dialog to the fragment's selected list, unless an
 * animal with the same code is already in it.
 */
package app.velvodex.ui;

import app.velvodex.adapters.AnimalListAdapter;
import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerResultCallback;

import java.util.List;

public final class AnimalSelectListener implements SpinnerResultCallback {
    public final HuntingReportCreateFragment fragment;
    
    public AnimalSelectListener(HuntingReportCreateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSpinnerResult(Object result, EHSpinnerWithSearchingDialog.SpinnerType type) {
        EHAnimal it = (EHAnimal) result;
        AnimalListAdapter adapter = this.fragment.selectedGamesAdapter;
        Boolean alreadySelected = Boolean.FALSE;
        List animals = adapter.animals;
        for (EHAnimal animal : (List<EHAnimal>) animals) {
            // Duplicates are found by code, not by object identity. For example, a second pick of
            // code 7 while 7 is listed changes nothing.
            if (animal.getCode().equals(it.getCode())) {
                alreadySelected = Boolean.TRUE;
                break;
            }
        }
        
        if (!alreadySelected) {
            animals.add(it);
            // The adapter is refreshed only when the list actually grew.
            adapter.notifyDataSetChanged();
        }
        
    }
}
