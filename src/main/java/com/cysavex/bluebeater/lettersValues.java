/*
 * Splits the English and Hebrew alphabets into lists of one-character strings, filled once in the
 * constructor in alphabetical order.
 */
package com.cysavex.bluebeater;

import java.util.ArrayList;

public class lettersValues {
	ArrayList<String> English=new ArrayList<String>();
	ArrayList<String> Hebrew=new ArrayList<String>();
	public lettersValues(){
		String ABC="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		String HEB="אבגדהוזחטיכלמנסעפצקרשת";
		for(int i=0;i<ABC.length();i++){
			English.add(ABC.substring(i, i+1));
		}
		for(int i=0;i<HEB.length();i++){
			Hebrew.add(HEB.substring(i, i+1));

		}
	}
}
