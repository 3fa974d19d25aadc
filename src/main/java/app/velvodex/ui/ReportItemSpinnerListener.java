/*
 * Takes the pick from a searchable spinner dialog on the report item form and writes its name into
 * the matching field, casting the result to the type the spinner kind implies. A game pick also
 * stores the animal and shows the tines field only when the helper says that animal's code needs
 * it. Kinds not listed are ignored.
 */
package app.velvodex.ui;

import android.view.View;

import com.application.hunting.dao.EHAnimal;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;
import com.application.hunting.dialogs.SpinnerResultCallback;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

public final class ReportItemSpinnerListener implements SpinnerResultCallback {
	public final HuntingReportItemCreateFragment fragment;

	public ReportItemSpinnerListener(HuntingReportItemCreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onSpinnerResult(Object result, EHSpinnerWithSearchingDialog.SpinnerType spinnerType) {
		HuntingReportItemCreateFragment fragment = this.fragment;
		switch (spinnerType) {
			case GAME:
				fragment.selectedAnimal = (EHAnimal) result;
				if (fragment.reportItemHelper.requiresNumTines(fragment.selectedAnimal.getCode())) {
					fragment.numberOfTinesLayout.setVisibility(View.VISIBLE);
				} else {
					fragment.numberOfTinesLayout.setVisibility(View.GONE);
				}
				fragment.game.setText(fragment.selectedAnimal.getName());
				break;
			case DOG:
				// Dog, stand and user picks only set text; unlike game, the picked object is not
				// kept on the fragment.
				EHDog dog = (EHDog) result;
				fragment.dog.setText(dog.getName());
				break;
			case STAND:
				EHStand stand = (EHStand) result;
				fragment.stand.setText(stand.getStandTitle());
				break;
			case USER:
				EHUser user = (EHUser) result;
				fragment.hunter.setText(user.getFullName());
				break;
			default:
				break;
		}
	}
}
