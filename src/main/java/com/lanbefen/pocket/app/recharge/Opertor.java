/*
 * Holds a fixed operator catalogue and filters it by service id. initialiseOperator builds a fresh
 * list on each call, and get(serviceId) keeps, in catalogue order, the service id 0 prompt entry
 * plus every entry whose service id matches. Because the prompt entry is first in the catalogue,
 * each filtered list starts with it.
 */
package com.lanbefen.pocket.app.recharge;

import com.lanbefen.pocket.app.R;

import java.util.ArrayList;

public class Opertor {
	public  ArrayList<ItemData> initialiseOperator() {
		 
	        // Operators options
	     ArrayList<ItemData> operators =new ArrayList<ItemData>();
	     // Service id 0 marks the prompt entry, whose code is "-1". get() keeps it for any service
	     // id, so position 0 of a filtered list is always this entry.
	     operators.add(new ItemData(0, "Select Operator", "-1", R.mipmap.operater));
	     operators.add(new ItemData(1, "Airtel", "AT", R.mipmap.airtel));
	     operators.add(new ItemData(1, "Idea", "ID", R.mipmap.idea));
	     operators.add(new ItemData(1, "Vodafone", "VF", R.mipmap.vodafone));
	     operators.add(new ItemData(1, "Jio", "RJ", R.mipmap.jio));
		 operators.add(new ItemData(1, "Aircel", "AC", R.mipmap.aircel));
		 operators.add(new ItemData(1, "BSNL Topup", "BT", R.mipmap.bsnl));
		 operators.add(new ItemData(1, "BSNL Recharge", "BS", R.mipmap.bsnl));
		 operators.add(new ItemData(1, "Docomo Normal", "TD", R.mipmap.docomo));
		 operators.add(new ItemData(1, "Docomo Special", "TDS", R.mipmap.docomo));
		 operators.add(new ItemData(1, "Loop", "LP", R.mipmap.loop));
		 operators.add(new ItemData(1, "Tata Indicom", "TI", R.mipmap.docomo));
		 operators.add(new ItemData(1, "Telenor Topup", "TN", R.mipmap.telenor));
		 operators.add(new ItemData(1, "Telenor Special", "TNS", R.mipmap.telenor));
		 operators.add(new ItemData(1, "Reliance", "RG", R.mipmap.reliance));
		 operators.add(new ItemData(1, "MTS", "MTS", R.mipmap.mts));
	     // Service id 4 entries reuse display names from service 1 but carry different codes, for
	     // example "AC" under 1 and "PAC" under 4, so the code, not the name, tells the entries
	     // apart.
	     operators.add(new ItemData(4, "Aircel", "PAC", R.mipmap.aircel));
		 operators.add(new ItemData(4, "Airtel", "PAT", R.mipmap.airtel));
	     operators.add(new ItemData(4, "Idea", "PID", R.mipmap.idea));
		 operators.add(new ItemData(4, "Reliance", "RRP", R.mipmap.reliance));
	     operators.add(new ItemData(4, "Vodafone", "PVF", R.mipmap.vodafone));
		 operators.add(new ItemData(4, "Docomo", "PTD", R.mipmap.docomo));
		 operators.add(new ItemData(4, "BSNL", "PBM", R.mipmap.bsnl));
		 operators.add(new ItemData(4, "MTS", "MTSP", R.mipmap.mts));
		 // Service id 2 group: seven entries.
		 operators.add(new ItemData(2, "Airtel DTH", "ADT", R.mipmap.airtel));
		 operators.add(new ItemData(2, "TATASKY", "TS", R.mipmap.tatasky));
		 operators.add(new ItemData(2, "Videocon D2H", "VDT", R.mipmap.videocondth));
		 operators.add(new ItemData(2, "Dish TV / Zing TV", "DT", R.mipmap.dishtv));
		 operators.add(new ItemData(2, "Jio Dishtv", "JDT", R.mipmap.jio));
		 operators.add(new ItemData(2, "SUN TV", "SD", R.mipmap.sundirect));
		 operators.add(new ItemData(2, "Big TV", "RDT", R.mipmap.bigtv));
		 operators.add(new ItemData(14, "PSPCL", "PSPCL", R.mipmap.pspcl));

		 return operators;
	    }

	/**
	 * Builds the full catalogue on each call and returns a new list. Example: get(2) gives 8
	 * items, the prompt entry plus the seven service-2 entries. get(14) gives 2 items. An id with
	 * no entries, such as 3, yields only the prompt entry.
	 */
	public ArrayList<ItemData> get(int serviceId){
		ArrayList<ItemData> all=initialiseOperator();
		ArrayList<ItemData> serviceOperators=new ArrayList<ItemData>();
		for(ItemData data:all) {
				// The == 0 test keeps the prompt entry whatever serviceId is passed.
				if (data.getServiceId() == 0 || data.getServiceId() == serviceId) {
					serviceOperators.add(data);
				}
		}
		return serviceOperators;
	}
}
