/*
 * Groups translations into eight per-language lists. It can stamp each entry with its list's
 * language code, flatten all lists into one, and summarize the counts. The fr and it lists are
 * null-checked everywhere, while allTranslations adds da, de, en, fi, no and sv without checks, so
 * those six must be non-null before it is called.
 */
package app.translation;

import com.application.hunting.dao.translation.EHTranslation;
import com.application.hunting.translation.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.core.util.Pair;

public class TranslationSet {
	private List<EHTranslation> da;
	private List<EHTranslation> de;
	private List<EHTranslation> en;
	private List<EHTranslation> fi;
	private List<EHTranslation> fr;
	private List<EHTranslation> it;
	private List<EHTranslation> no;
	private List<EHTranslation> sv;
	
	/**
	 * Entries are concatenated in the fixed order da, de, en, fi, fr, it, no, sv.
	 */
	public final ArrayList allTranslations() {
		ArrayList list = new ArrayList();
		list.addAll(this.da);
		list.addAll(this.de);
		list.addAll(this.en);
		list.addAll(this.fi);
		List translations = this.fr;
		if (translations != null) {
			list.addAll(translations);
		}
		
		translations = this.it;
		if (translations != null) {
			list.addAll(translations);
		}
		
		list.addAll(this.no);
		list.addAll(this.sv);
		return list;
	}
	
	/**
	 * Does nothing when the language or the list is null; otherwise it sets the same code on each
	 * entry, changing the entries in place.
	 */
	public static void applyLanguage(Language lang, List<EHTranslation> list) {
		
		if (lang != null) {
			String code = lang.getCode();
			if (list != null) {
				Iterator<EHTranslation> iterator = list.iterator();
				while (iterator.hasNext()) {
					iterator.next().setLanguage(code);
				}
				return;
			}
		}
	}
	
	public final void assignLanguages() {
		applyLanguage(Language.DANISH, this.da);
		applyLanguage(Language.GERMAN, this.de);
		applyLanguage(Language.ENGLISH, this.en);
		applyLanguage(Language.FINNISH, this.fi);
		
		if (this.fr != null) {
			applyLanguage(Language.FRENCH, this.fr);
		}
		
		if (this.it != null) {
			applyLanguage(Language.ITALIAN, this.it);
		}
		
		applyLanguage(Language.NORWEGIAN, this.no);
		applyLanguage(Language.SWEDISH, this.sv);
	}
	
	@Override
	public final String toString() {
		// Null lists are left out of both the total and the per-language text. For example, da
		// with 3 entries, sv with 2 and the rest null give "Total translations: 5 | da: 3 | sv:
		// 2".
		Pair[] pairs = new Pair[]{new Pair("da", this.da), new Pair("de", this.de), new Pair("en", this.en), new Pair("fi", this.fi), new Pair("fr", this.fr), new Pair("it", this.it), new Pair("no", this.no), new Pair("sv", this.sv)};
		List pairList = Arrays.asList(pairs);
		StringBuilder builder = new StringBuilder();
		long total = 0L;
		Iterator iterator = pairList.iterator();
		
		while(iterator.hasNext()) {
			Pair pair = (Pair)iterator.next();
			List items = (List)pair.second;
			if (items != null) {
				Object[] args = new Object[]{pair.first, items.size()};
				int size = ((List)pair.second).size();
				// The total is a long, so summing eight list sizes cannot overflow.
				total += (long)size;
				builder.append(String.format(" | %s: %s", args));
			}
		}
		
		return "Total translations: " + total + builder;
	}
}
