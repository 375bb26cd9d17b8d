package com.EvteLin;

import android.graphics.Bitmap;

/**
 * One animated picture of the wallpaper. The engine sets it up with kretanje, alfa, scale and
 * rotacija, and its update moves, fades, scales and turns it every frame of 20 ms.
 */
public class Elements {
	public Bitmap b;

	public boolean randomNastavak;

	public boolean kretanje;
	public float ugao;
	public float brzina;
	public float x;
	public float y;
	public float startX;
	public float startY;
	public boolean bioNaEkranu;
	public boolean startBioNaEkranu;

	public boolean alfaF;
	public int alfa;
	public int startAlfa;
	public int brzinaAlfa;
	public boolean alfaTag;
	public int alfaType;

	public boolean scaleF;
	public float scale;
	public float startScale;
	public float brzinaScale;
	public boolean scaleTag;
	public int scaleType;

	public boolean rotacijaF;
	public float rotacija;
	public float startRotacija;
	public float brzinaRotacije;
	public boolean smerRotacijePozitivan;

	public boolean vremenskaPromena;
	public int vremenskiPeriod;
	public int brzinaVremenskePromene;

	public Elements(Bitmap b) {
		this.b = b;
	}

	public void randomNastavak(boolean randomNastavak) {
		this.randomNastavak = randomNastavak;
	}

	// ugao in degrees, brzina in pixels a frame
	public void kretanje(boolean kretanje, float ugao, float brzina, float startX, float startY, boolean bioNaEkranu) {
		this.kretanje = kretanje;
		this.ugao = ugao;
		this.brzina = brzina;
		this.startX = startX;
		this.startY = startY;
		x = startX;
		y = startY;
		this.bioNaEkranu = bioNaEkranu;
		startBioNaEkranu = bioNaEkranu;
	}

	// One sweep from startAlfa to 0 takes duration ms. The step is rounded to a whole alpha.
	public void alfa(boolean alfaF, int duration, int startAlfa, int alfaType) {
		this.alfaF = alfaF;
		this.startAlfa = startAlfa;
		alfa = startAlfa;
		this.alfaType = alfaType;
		brzinaAlfa = Math.round(startAlfa * 20f / duration);
	}

	// One sweep between 0 and 1 takes duration ms.
	public void scale(boolean scaleF, int duration, float startScale, int scaleType) {
		this.scaleF = scaleF;
		this.startScale = startScale;
		scale = startScale;
		this.scaleType = scaleType;
		brzinaScale = 20f / duration;
	}

	// One whole turn of 360 degrees takes duration ms.
	public void rotacija(boolean rotacijaF, int duration, float startRotacija, boolean smerRotacijePozitivan) {
		this.rotacijaF = rotacijaF;
		this.startRotacija = startRotacija;
		rotacija = startRotacija;
		this.smerRotacijePozitivan = smerRotacijePozitivan;
		brzinaRotacije = 360f * 20 / duration;
	}
}
