// Writes the surah assets that SurahActivityDetail and SurahUrduTranslationDetailActivity open:
// <name>.xml with the Arabic verses and <name>_urdu.xml with their Urdu translation, one
// <aya index=".." text=".."/> per verse, from the npm package quran-json.
// Usage: node make-assets.js <assets folder>
const fs = require('fs');
const path = require('path');
const quran = require('quran-json/dist/quran_ur.json');

// The asset names of the two PickSurah switches, in Quran order.
const NAMES = ('fatiha Baqara imran nisa Maida anam araf anfal tawba Yunus hud yusuf Arra ibrahim hijr nahl isra '
    + 'kahf maryam taha anbiya hajj muminoon nur furqan ashshu naml qasas ankabut arrum luqman sajda ahzab '
    + 'saba fatir yaseen saffat sad azzumar ghafir fussilat ashshura zukhruf dukhan jathiya ahqaf muhammad '
    + 'fath hujurat qaf adhdhariyat attur Annajm qamar rahman waqi hadid mujadila hashr mumtahina saff '
    + 'aljumu munafiqun taghabun talaq tahrim mulk qalam haqqa alma nuh jinn muzzammil muddathir qiyama '
    + 'insan mursalat naba nazi abasa takwir infitar mutaffifeen inshiqaq burooj tariq alala ghashiya fajr '
    + 'balad ashshams allai addhuha sharh atteen alaq qadr bayyina zalzala adiyat alqari takathur asr '
    + 'humaza alfeel quraysh almaoon kawthar kafiroon nasr masad ikhlas falaq nas').split(' ');

const escape = (s) => s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');

function sura(verses, field) {
    const ayas = verses.map((v) => `  <aya index="${v.id}" text="${escape(v[field])}"/>`);
    return `<?xml version="1.0" encoding="utf-8"?>\n<sura>\n${ayas.join('\n')}\n</sura>\n`;
}

const out = process.argv[2];
fs.mkdirSync(out, { recursive: true });
quran.forEach((surah, i) => {
    const name = NAMES[i];
    fs.writeFileSync(path.join(out, name + '.xml'), sura(surah.verses, 'text'));
    // The Al-Fatiha translation is opened as "faitha_urdu.xml".
    const urdu = name === 'fatiha' ? 'faitha' : name;
    fs.writeFileSync(path.join(out, urdu + '_urdu.xml'), sura(surah.verses, 'translation'));
});
