/*
 * Callback through which both menu adapters report the tapped MainMenuInfo.
 */
package mo.gov.marine.MacaoSailings.activity.adapter;

import mo.gov.marine.MacaoSailings.activity.dto.MainMenuInfo;

public interface OnClickListener {

    void onClick(MainMenuInfo menuInfo);

}
