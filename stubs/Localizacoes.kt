// Stand-in for the Servico.svc backend: the functions of the Localizações screens.
package stubs

fun registaLocalizacoes(s: ServicoStub) {
}
