package app.core;

/**
 * {@link Runnable} с двумя действиями над {@link PrefsStore}, выбираемыми по {@code mode}:
 * <ul>
 *   <li>{@code 0} — запись настроек в файл (вызов {@link PrefsStore#saveTo})</li>
 *   <li>иное значение — сброс флага запланированной записи и запуск {@code flusher} в фоне</li>
 * </ul>
 */
public final class PrefRunnable implements Runnable {

    public final int mode;
    public final PrefsStore prefs;

    /**
     * Создаёт runnable для указанного режима действия.
     *
     * @param prefs   владелец данных и файла
     * @param mode  код действия (0 — запись, иное — сброс флага и фоновый запуск flusher)
     */
    public PrefRunnable(PrefsStore prefs, int mode) {
        this.mode = mode;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // записываем настройки в файл
                try {
                    PrefsStore.saveTo(this.prefs, this.prefs.file);
                } catch (Exception e) {
                    com.bumptech.glide.c.d("Couldn't write to " + this.prefs.file, e);
                }
                break;
            default:
                // опускаем флаг что флаш запланирован
                this.prefs.scheduled.set(false);
                // запускаем flusher в фоновом потоке
                BackgroundTask.execute(this.prefs.flusher);
                break;
        }
    }
}
