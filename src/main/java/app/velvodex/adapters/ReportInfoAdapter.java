/*
 * Drives a RecyclerView that shows one of three report tabs: shooting observations with an add
 * button, selectable users and dogs under two select-all headers, or five editable weather rows.
 * setTab builds the row lists and select-all flags for the chosen tab and refreshes the list; item
 * count, view type, holder creation and binding then read tabType and those lists. The row holders
 * change the report directly and call setTab again, so rows and flags are recomputed, while
 * weather edits end in saveWeatherValue. report, resources, users and dogs must be set before
 * setTab is called for the awards or users tab.
 */
package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;


import app.velvodex.ui.ReportInfoPresenter;
import app.login.NetworkLoginManager;
import app.map.events.LayoutUtils;
import app.strings.TranslationManager;

import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.dao.EHUser;
import com.application.hunting.fragments.feed.TextChangeWatcher;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.application.hunting.team.reports.adapters.HuntingReportEditingAdapter$SelectAllHeaderType;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

import app.weather.WeatherSelection;
import reporttext.ReportTextHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter to handle the tabs of the report info.
 *
 * Handles which view to present depending on which tab is chosen.
 */
public final class ReportInfoAdapter extends RecyclerView.Adapter {
    /**
     * Read by SelectAllViewHolder to reach the fragment that shows the enter-name dialog.
     */
    public ReportInfoPresenter dialogPresenter;
    public TranslationManager resources;
    /**
     * The report being edited; holders add and remove its hunters and dogs, and saveWeatherValue
     * writes its weather fields.
     */
    public EHHuntingReport report;
    /**
     * Supplies the label and value texts for each weather row by position.
     */
    public ReportTextHelper weatherHelper;
    /**
     * Stays null until setTab accepts a tab, so setTab must run before the list asks for rows.
     */
    public ReportInfoTabMenuHelper$ReportInfoTabBarEnum tabType;
    /**
     * Built by setTab for the awards tab: one row of view type 1 per shooting observation, then
     * one type 4 row holding the add-animal caption.
     */
    public ArrayList<ReportListRow> awardRows;
    /**
     * Built by setTab for the users tab: a type 0 header, type 3 rows for users, a second type 0
     * header, then type 2 rows for dogs.
     */
    public ArrayList<ReportListRow> userRows;
    /**
     * Candidates listed on the users tab; which of them are selected is read from the report, not
     * from these lists.
     */
    public ArrayList<EHUser> users;
    public ArrayList<EHDog> dogs;
    /**
     * Set by setTab for the users tab and read when binding the two select-all boxes.
     */
    public Boolean allUsersSelected;
    public Boolean allDogsSelected;

    /**
     * Presents number of rows of the adapter depending on the tab type.
     */
    @Override
    public final int getItemCount() {
        // Counts must match the row lists setTab builds. Example: two observations give 3 award
        // rows; three users and two dogs give 3 + 2 + 2 = 7 user rows, the extra two being the
        // headers.
        switch (this.tabType) {
            case AWARDS:
                if (this.report.getShootingObservations() != null) {
                    // The extra row is the add-animal button that setTab appends after the
                    // observations.
                    return this.report.getShootingObservations().size() + 1;
                }
                return 1;
            case USERS:
                return this.users.size() + this.dogs.size() + 2;
            case WEATHER:
                // One row per weather field; onBindViewHolder maps each position to the enum
                // constant with that ordinal.
                return 5;
            default: return 0;
        }
    }

    /**
     * Returns the position as the item id.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Get which row the position belongs to.
     */
    @Override
    public final int getItemViewType(int position) {
        // The type comes from the row setTab built at that position: 0 header, 1 observation, 2
        // dog, 3 user, 4 button.
        if (this.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS) {

            // Special handling is needed for the award tab due to having both a ReportItem
            // as well as a button.

            if (this.awardRows != null) {
                ReportListRow item = this.awardRows.get(position);
                return item.viewType;
            }
        } else if (this.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.USERS) {

            // Special handling is needed for the user tab due to having select all
            // headers, checkboxes with EHUser attached and checkboxes with EHDog attached.

            if (this.userRows != null) {
                ReportListRow item = this.userRows.get(position);
                return item.viewType;
            }
        }
        // Weather rows report -1; onCreateViewHolder ignores the type for the weather tab.
        return -1;
    }

    /**
     * Select which ViewHolder that should present a row depending on the tab type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.tabType) {
            case AWARDS:
                if (viewType == 1) {
                    View view = LayoutUtils.inflateLayout(parent, R.layout.hunting_award_item, parent, false);
                    return new HuntingAwardViewHolder(view);
                } else if (viewType == 4) {
                    View view = LayoutUtils.inflateLayout(parent, R.layout.item_centered_button, parent, false);
                    return new ReportItemButtonHolder(this, view);
                }
                // Other view types are created like the user rows.
            case USERS:
                // Type 0 is a select-all header; user and dog rows share the check-box layout and
                // UserCheckViewHolder.
                if (viewType == 0) {
                    View view = LayoutUtils.inflateLayout(parent, R.layout.item_add_user_settings, parent, false);
                    return new SelectAllViewHolder(this, view);
                } else
                {
                    View view = LayoutUtils.inflateLayout(parent, R.layout.item_user_check_box, parent, false);
                    return new UserCheckViewHolder(this, view);
                }
            case WEATHER:
                View view = LayoutUtils.inflateLayout(parent, R.layout.item_edit_weather, parent, false);
                WeatherRowViewHolder weatherHolder = new WeatherRowViewHolder(view);

                weatherHolder.labelView = view.findViewById(R.id.title_text_view);
                weatherHolder.valueView = view.findViewById(R.id.value_text_view);
                weatherHolder.valueView.setOnClickListener(weatherHolder);
                return weatherHolder;
        }
        return null;
    }

    /**
     * Sets the tab type aka which row is visible.
     *
     * @param tabType a enum representing the tab from the tab layout.
     */
    public final void setTab(ReportInfoTabMenuHelper$ReportInfoTabBarEnum tabType) {
        // A null tab is ignored, leaving the current tab and rows as they were.
        if (tabType == null)
            return;

        this.tabType = tabType;
        if (tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS) {
            this.awardRows = new ArrayList<>();
            // Rows are rebuilt from scratch on each call, so report changes show up after the next
            // setTab.
            for (EHHuntingReportItem item : this.report.getShootingObservations()) {
                this.awardRows.add(new ReportListRow(item, 1));
            }
            this.awardRows.add(new ReportListRow(this.resources.translateResource(R.string.add_animal), 4));
        } else {
            if (tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.USERS) {
                this.userRows = new ArrayList<>();
                Pair<String, String> titles = new Pair<>(this.resources.translateResource(R.string.map_text_search_by_users),
                        this.resources.translateResource(R.string.add_all_users));
                // Header values are (title, select-all caption) pairs; onBindViewHolder tells the
                // user header at position 0 from the dog header by position.
                this.userRows.add(new ReportListRow(titles, 0));
                for (EHUser user : this.users) {
                    this.userRows.add(new ReportListRow(user, 3));
                }

                Pair<String, String> dogTitles = new Pair<>(this.resources.translateResource(R.string.map_text_search_by_dogs),
                        this.resources.translateResource(R.string.add_all_dogs));
                this.userRows.add(new ReportListRow(dogTitles, 0));
                for (EHDog dog : this.dogs) {
                    this.userRows.add(new ReportListRow(dog, 2));
                }

                // A box counts as all-selected when the report holds at least as many entries as
                // there are candidates and the candidate list is non-empty. Example: 2 candidate
                // dogs with 2 report dogs gives true; no candidate dogs always gives false.
                this.allDogsSelected = this.report.getDogs().size() >= this.dogs.size() && this.dogs.size() != 0;
                this.allUsersSelected = this.report.getHunters().size() >= this.users.size() && this.users.size() != 0;

            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Bind model with ViewHolder depending on layout.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS) {
            if (holder.getItemViewType() == 1) {
                HuntingAwardViewHolder huntingAwardHolder = (HuntingAwardViewHolder) holder;
                EHHuntingReportItem item = (EHHuntingReportItem) this.awardRows.get(position).value;
                this.report.getId();
                huntingAwardHolder.bind(item, true, new Pair<>(item, this));
            } else if (holder.getItemViewType() == 4) {
                ReportItemButtonHolder buttonHolder = (ReportItemButtonHolder) holder;
                String itemText = (String) this.awardRows.get(position).value;
                buttonHolder.itemButton.setText(itemText);
                // The add button and its row are enabled only while NetworkLoginManager reports
                // online, as read at bind time.
                buttonHolder.itemButton.setEnabled(NetworkLoginManager.getInstance().isOnline());
                buttonHolder.itemView.setEnabled(NetworkLoginManager.getInstance().isOnline());
            }
        } else if (this.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.USERS) {
            if (holder.getItemViewType() == 0) {
                SelectAllViewHolder selectAllHolder = (SelectAllViewHolder) holder;
                Pair<String, String> titles = (Pair<String, String>) this.userRows.get(position).value;
                // Only the user header sits at position 0, so any other header position is the dog
                // header, even when there are no users.
                HuntingReportEditingAdapter$SelectAllHeaderType type = position == 0 ?
                        HuntingReportEditingAdapter$SelectAllHeaderType.SELECT_ALL_USERS :
                        HuntingReportEditingAdapter$SelectAllHeaderType.SELECT_ALL_DOGS;
                selectAllHolder.selectAllType = type;
                selectAllHolder.titleView.setText(titles.first);
                selectAllHolder.selectAllTextView.setText(titles.second);
                // The box mirrors the flag from setTab, so it changes only when setTab runs again.
                boolean checked = selectAllHolder.selectAllType == HuntingReportEditingAdapter$SelectAllHeaderType.SELECT_ALL_USERS
                        ? selectAllHolder.adapter.allUsersSelected : selectAllHolder.adapter.allDogsSelected;
                selectAllHolder.selectAllCheckBox.setChecked(checked);
            } else if (holder.getItemViewType() == 2) {
                UserCheckViewHolder userCheckViewHolder = (UserCheckViewHolder) holder;
                EHDog dog = (EHDog) this.userRows.get(position).value;

                boolean contains;
                // Membership is looked up by id, falling back to name when the dog's id is null;
                // users below follow the same rule with full name.
                if (dog.getId() != null) {
                    contains = this.report.isContainDog(dog.getId());
                } else {
                    contains = this.report.isContainDog(dog.getName());
                }
                userCheckViewHolder.bind(dog, contains);
            } else if (holder.getItemViewType() == 3) {
                UserCheckViewHolder userCheckViewHolder = (UserCheckViewHolder) holder;
                EHUser user = (EHUser) this.userRows.get(position).value;
                boolean contains;
                if (user.getId() != null) {
                    contains = this.report.isContainMember(user.getId());
                } else {
                    contains = this.report.isContainMember(user.getFullName());
                }
                userCheckViewHolder.bind(user, contains);
            }
        } else if (this.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.WEATHER) {
            final WeatherRowViewHolder weatherHolder = (WeatherRowViewHolder) holder;
            final Pair<String, String> titles = this.weatherHelper.getWeatherRowTexts(position, this.report);
            // Position is used as an ordinal into HuntingReportHelper$WeatherRowEnum; for example,
            // position 2 gives the third constant.
            HuntingReportHelper$WeatherRowEnum weatherRowEnum = HuntingReportHelper$WeatherRowEnum.values()[position];
            // Setup views to show data.
            weatherHolder.selection = new WeatherSelection(this, weatherRowEnum);
            weatherHolder.row = weatherRowEnum;
            weatherHolder.labelView.setText(titles.first);
            weatherHolder.valueView.setText(titles.second);
            if (weatherHolder.row == HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE ||
                    weatherHolder.row == HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION) {
                weatherHolder.valueView.setInputType(InputType.TYPE_NULL);
            } else {
                if (weatherHolder.row == HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_SPEED) {
                    // Wind speed accepts decimals, matching the NumberFormat parse in
                    // saveWeatherValue; the other numeric rows accept signed whole numbers,
                    // matching parseInt and parseLong.
                    weatherHolder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    weatherHolder.valueView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
                weatherHolder.valueView.setEms(1);
                weatherHolder.valueView.addTextChangedListener(new TextChangeWatcher(weatherHolder, 1));
            }
        }
    }

    /**
     * Save value
     *
     * @param weatherString the string to store in EHHuntingReport.
     * @param weatherRowEnum the enum which the string belongs to.
     */
    public final void saveWeatherValue(String weatherString,
                                       HuntingReportHelper$WeatherRowEnum weatherRowEnum) {
        NumberFormat numberFormat;
        // Empty text stores zero for the numeric fields, while text that fails to parse throws
        // inside the try and leaves the stored value unchanged. Example: "" sets temperature 0,
        // "-4" sets -4, "4.5" keeps the old value.
        switch (weatherRowEnum) {
            case WEATHER_TYPE:
                // Text rows are stored as given, with no parsing.
                this.report.setWeather(weatherString);
                break;

            case WEATHER_TEMPERATURE:
                try {
                    this.report.setTemperature(weatherString.length() == 0 ? 0 : Integer.parseInt(weatherString));
                } catch (Exception e) {
                    // Invalid input is ignored.
                }
                break;

            case WEATHER_AIR_PRESSURE:
                try {
                    this.report.setAirPressure(weatherString.length() == 0 ? 0L : Long.parseLong(weatherString));
                } catch (Exception e) {
                    // Invalid input is ignored.
                }
                break;

            case WEATHER_WIND_SPEED:
                try {
                    // Parsed with the device locale, so the decimal separator follows it: "3,5"
                    // gives 3.5 where a comma is the separator. NumberFormat.parse reads a leading
                    // number and ignores what follows, so "4km" gives 4.
                    numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                    this.report.setWindSpeed(weatherString.length() == 0 ?
                            0F : numberFormat.parse(weatherString).floatValue());
                } catch (Exception e) {
                    // Invalid input is ignored.
                }
                break;

            case WEATHER_WIND_DIRECTION:
                this.report.setWindDirection(weatherString);
                break;

            default:
                break;
        }
    }
}
